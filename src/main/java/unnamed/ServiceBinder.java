/*
 * Extends IInterface and adds nothing, so implementers provide only asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}
