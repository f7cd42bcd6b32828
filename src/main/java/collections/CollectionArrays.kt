package collections

import java.util.Arrays

/**
 * Copies the elements of a collection into arrays.
 */
object CollectionArrays {

  @JvmField
  val EMPTY: Array<kotlin.Any?> = arrayOf()

  /**
   * An empty collection gets the shared EMPTY array. Otherwise the result is sized to the number
   * of elements the iterator actually yields.
   */
  @JvmStatic
  fun toArray(objCltn: Collection<*>): Array<kotlin.Any?> {
    val objCltnSize = objCltn.size
    var objArray = EMPTY
    if (objCltnSize != 0) {
      val iterObjCltn = objCltn.iterator()
      if(iterObjCltn.hasNext()) {
        objArray = kotlin.arrayOfNulls<kotlin.Any>(objCltnSize)
        run {
          var objCltnIndx: kotlin.Int = 0
          while (true) {
            val objCltnIndxP1 = objCltnIndx + 1
            objArray[objCltnIndx] = iterObjCltn.next()
            // The array grows only when the iterator yields more elements than size reported.
            if (objCltnIndxP1 >= objArray.size) {
              if (iterObjCltn.hasNext()) {
                // grow by about half, capped near Int.MAX_VALUE
                val objCltnIndxByThree = (objCltnIndxP1 * 0x00000003) + 1
                // For example, idxP1 = 4 gives (4*3+1) ushr 1 = 6. Using ushr reads an overflowed
                // product as unsigned, so 1_000_000_000 still grows to 1_500_000_000.
                val newCapacity = objCltnIndxByThree ushr 1
                val overflow = 2147483645
                objArray = Arrays.copyOf<kotlin.Any?>(objArray, if (newCapacity > objCltnIndxP1) newCapacity else if (objCltnIndxP1 < overflow) overflow else throw OutOfMemoryError())
              } else {
                break
              }
            } else if (!iterObjCltn.hasNext()) {
              // This trims the array to the count read when fewer than size elements arrive.
              objArray = Arrays.copyOf<kotlin.Any?>(objArray, objCltnIndxP1)
              break
            }
            objCltnIndx = objCltnIndxP1
          }
        }
      }
    }
    return objArray
  }

  @JvmStatic
  fun toArray(objCltn: Collection<*>, objArray: Array<kotlin.Any?>): Array<kotlin.Any?> {
    var objArray = objArray
    val objCltnSize = objCltn.size
    if (objCltnSize == 0) {
      if (objArray.size > 0) {
        objArray[0] = null
      }
    } else {
      val it = objCltn.iterator()
      if (it.hasNext()) {
        var r: Array<kotlin.Any?> = if (objCltnSize <= objArray.size) objArray else java.lang.reflect.Array.newInstance(objArray.javaClass.componentType, objCltnSize) as Array<kotlin.Any?>
        run {
          var i: kotlin.Int = 0
          while (true) {
            val idxP1 = i + 1
            r[i] = it.next()
            if (idxP1 >= r.size) {
              if (it.hasNext()) {
                // grow by about half, capped near Int.MAX_VALUE
                val idxTimes3 = (idxP1 * 0x00000003) + 1
                val newCapacity = idxTimes3 ushr 1
                val overflow = 2147483645
                r = Arrays.copyOf<kotlin.Any?>(r, if (newCapacity > idxP1) newCapacity else if (idxP1 < overflow) overflow else throw OutOfMemoryError())
              } else {
                objArray = r
                break
              }
            } else if (!it.hasNext()) {
              // A new or grown array is trimmed to the count actually read.
              if (r !== objArray) {
                objArray = Arrays.copyOf<kotlin.Any?>(r, idxP1)
              } else {
                // mark the end of the copied elements
                objArray[idxP1] = null
              }
              break
            }
            i = idxP1
          }
        }
      } else {
        if (objArray.size > 0) {
          objArray[0] = null
        }
      }
    }
    return objArray
  }
}
