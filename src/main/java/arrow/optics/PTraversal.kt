package arrow.optics

/**
 * A [PSetter] that can focus on zero or more elements in a structure.
 */
interface PTraversal<S, T, A, B> : PSetter<S, T, A, B> {

  override fun modify(source: S, map: (focus: A) -> B): T

  /**
   * Each A focus of this traversal is itself traversed by other, so map reaches every C nested
   * inside every A.
   */
  fun <C, D> compose(other: PTraversal<in A, out B, out C, in D>): PTraversal<S, T, C, D> =
    object : PTraversal<S, T, C, D> {
      override fun modify(source: S, map: (C) -> D): T =
        this@PTraversal.modify(source) { focus -> other.modify(focus, map) }
    }

  /**
   * Operator alias for compose, so a + b reads as a then b.
   */
  operator fun <C, D> plus(other: PTraversal<in A, out B, out C, in D>): PTraversal<S, T, C, D> =
    compose(other = other)
}
