/*
 * Builder gathers typeaheads into a set, and build() creates the service and attaches it to the
 * listener's text input stream right away. Each event from the stream goes to the typeaheads in
 * set order until one reports a match. detach() unsubscribes and then calls onDetach on each
 * typeahead.
 */
package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import rx.Subscription
import rx.functions.Action1
import rx.observers.Observers
import rx.subscriptions.Subscriptions

class TypeaheadService private constructor(builder: Builder) {
    private var typeaheads: Set<Typeahead<*>> = builder.typeaheads
    private var subscription: Subscription = Subscriptions.empty()

    fun attachToEditor(typeaheadListener: TypeaheadListener) {

        typeaheads.forEach { typeahead ->
            typeahead.onAttach(typeaheadListener)
        }

        val subscription = typeaheadListener.textInputStream
            .subscribe(Observers.create(showSuggestionsIfAny()))

        // The old subscription is cancelled only after the new one exists, so calling
        // attachToEditor again leaves a single live subscription.
        this.subscription.unsubscribe()

        this.subscription = subscription
    }

    private fun showSuggestionsIfAny(): Action1<SelectionChangedEvent> {
        return Action1 { event ->
            typeaheads.forEach { typeahead ->
                if (typeahead.checkForMatches(event)) {
                    // Stops at the first typeahead reporting a match, so the HashSet's iteration
                    // order decides which one handles the event.
                    return@Action1
                }
            }
        }
    }

    fun detach() {
        subscription.unsubscribe()

        typeaheads.forEach { typeahead ->
            typeahead.onDetach()
        }
    }

    class Builder(private val typeaheadListener: TypeaheadListener) {

        val typeaheads: HashSet<Typeahead<*>> = HashSet()

        fun register(service: Typeahead<*>): Builder {
            typeaheads.add(service)
            return this
        }

        fun build(): TypeaheadService {
            val service = TypeaheadService(this)
            service.attachToEditor(typeaheadListener)

            return service
        }
    }
}
