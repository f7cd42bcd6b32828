/*
 * Predicate wrapper that returns the opposite of the wrapped predicate's answer.
 */
package clf

class NotPredicate<T>(private val predicate: (T) -> Boolean) : (T) -> Boolean {
    override fun invoke(param: T): Boolean {
        return !predicate(param)
    }
}
