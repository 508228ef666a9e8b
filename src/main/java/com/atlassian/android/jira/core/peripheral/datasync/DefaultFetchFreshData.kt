package com.atlassian.android.jira.core.peripheral.datasync

private fun getMemoryUsageData(): Map<String, String> {
    val runtime = Runtime.getRuntime()

    val heapMemory = runtime.totalMemory() - runtime.freeMemory()
    // Integer division truncates, so 3.9 MB in use reports as 3.
    val useMemory = heapMemory / BYTES_IN_MB
    val heapSize = runtime.maxMemory() / BYTES_IN_MB
    // Computed from the already truncated values, not from raw bytes.
    val availableHeapSize = heapSize - useMemory

    return mapOf(
        "use_memory_mb" to useMemory.toString(),
        "max_heap_size_mb" to heapSize.toString(),
        "available_heap_size" to availableHeapSize.toString()
    )
}

private const val BYTES_IN_MB = 1024 * 1024
