// Stand-in for a fragment-library class the app names only by this obfuscated name
// (androidx.fragment, not served under this name): the app calls its one action when a refresh
// is requested; what the action does is up to the subclass.
package androidx.fragment.app;

public abstract class u8d2du5207u8d39u52ffu52ff {

    public abstract void 宝盒完全免费();
}
