package com.evtetec.collections

/**
 * A simple immutable stack implemented using [List].
 */
class ImmutableStack<T>(
    private val elements: List<T>
) {
    /**
     * Check this before peek, which throws NoSuchElementException on an empty stack.
     */
    val size get() = elements.size

    /**
     * Retrieves the item at the top of the stack. This does not change the stack.
     */
    fun peek() = elements.last()

    /**
     * Pushes the given [element] onto the top of the stack and returns a new [ImmutableStack].
     */
    fun push(element: T) =
        ImmutableStack(elements + element)

    /**
     * Appends in the collection's iteration order, so its last element becomes the new top.
     */
    fun push(elements: Collection<T>) =
        ImmutableStack(this.elements + elements)

    /**
     * Pops the top [n] element(s) off of the stack and returns a new [ImmutableStack].
     *
     * If the top of the stack contains two persons, calling pop(2) would remove both of them from the new stack.
     */
    fun pop(n: Int = 1) =
        ImmutableStack(elements.dropLast(n))

    override fun toString() =
        super.toString() + "elements = $elements"
}
