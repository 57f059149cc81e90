// Stand-in for a fragment-library class the app names only by this obfuscated name
// (androidx.fragment, not served under this name): the app posts a task that calls its one
// action; what the action does is up to the subclass.
package androidx.fragment.app;

public abstract class u5207u8d2du514du5207u4e70u514du5168u52ff {

    public abstract void 切切完费免购免();
}
