/*
 * Holds either a successful value or a failure's Throwable; success is fixed at construction, and
 * consumed starts false.
 */
package app.prefs;

public final class Result2<T> {

  public final boolean success;

  public T value;
  public Throwable error;
  public boolean consumed = false;

  public Result2 (T value) {
    this.success = true;
    this.value = value;
  }

  public Result2 (Throwable error) {
    this.success = false;
    this.error = error;
  }

}
