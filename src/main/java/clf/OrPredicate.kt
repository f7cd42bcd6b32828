/*
 * Combines two predicates with short-circuit OR: right runs only when left fails.
 */
package clf

class OrPredicate<T>(private val left: (T) -> Boolean, private val right: (T) -> Boolean) :
    (T) -> Boolean {

    override fun invoke(param: T): Boolean {
        return left(param) || right(param)
    }
}
