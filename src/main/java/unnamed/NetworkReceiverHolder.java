/*
 * Holds one shared NetworkUtils network-change receiver, created when the class is loaded.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

public abstract class NetworkReceiverHolder {
   public static final NetworkUtils.NetworkChangedReceiver receiver = new NetworkUtils.NetworkChangedReceiver();
}
