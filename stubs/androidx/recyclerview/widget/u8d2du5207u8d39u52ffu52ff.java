// Stand-in for a recyclerview-library class the app names only by this obfuscated name
// (androidx.recyclerview, not served under this name): the base of the app's SourceAdapter, a
// RecyclerView adapter over plain view holders.
package androidx.recyclerview.widget;

public abstract class u8d2du5207u8d39u52ffu52ff extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
