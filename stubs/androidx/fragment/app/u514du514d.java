// Stand-in for a fragment-library class the app names only by this obfuscated name
// (androidx.fragment, not served under this name): used only as a parameter type, so it has no
// members.
package androidx.fragment.app;

public class u514du514d {
}
