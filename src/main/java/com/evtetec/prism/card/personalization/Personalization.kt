package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.ComponentData

/**
 * Basic root definition of personalization data.
 */
interface Personalization {

  /**
   * Represents available states for personalized data.
   * When doing a patch to the personalization object, you must set the new State<T>.Updating(State<T>.Value)
   * to indicate that a change is happening. That way you can access the old State<T>.Value through Updating.previous,
   * but promote the state to being correctly Updating.
   */
  sealed class State<out T> {
    /**
     * Is in Unknown status. The check for personalization has not been made.
     */
    class Unknown<out T> : State<T>()

    /**
     * Is in NoValue status. The check has been made and there is no personalized data.
     */
    class NoValue<out T> : State<T>()

    /**
     * Has a concrete value.
     */
    data class Value<out T>(val data: T) : State<T>()

    /**
     * Is in the process of updating. This State takes a previous State of Value,
     * and indicates that the data is being changed locally, for the view, and is in the process
     * of being saved.
     */
    data class Updating<out T>(val previous: State<T>) : State<T>()
  }

  /**
   * A Name for the Factory that generates the personalization for cards.
   */
  interface Factory {

    /**
     * Generates the specific personalization using the [ComponentData].
     *
     * @param componentData The data displayed in the card.
     * @return An instance of a class that implements the [Personalization] interface.
     */
    operator fun invoke(componentData: ComponentData<*>): Personalization
  }
}
