/*
 * Callback that receives a single boolean outcome through onResult.
 */
package unnamed;

public abstract interface BooleanCallback
{
  public abstract void onResult(boolean result);
}
