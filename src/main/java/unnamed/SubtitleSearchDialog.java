/*
 * Dialog for searching subtitles: a query typed into the input is submitted, and entries fill a
 * vertical list whose adapter can ask for more pages. Click, load-more and submit handlers are
 * separate objects holding this dialog, and results come in through a ManifestParser registered
 * with a SubtitleSearchViewModel. The context must own both a ViewModelStore and a Lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.adapter.SearchSubtitleAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleSearchDialog extends BaseDialog {

   /**
    * Page limit: once currentPage reaches 5, load-more is switched off when the results are shown
    * again.
    */
   public final int maxPage = 5;
   public final TvRecyclerView gridView;
   public final SubtitleSearchViewModel presenter;
   public final EditText input;
   public final TextView submitButton;
   public final SearchSubtitleAdapter adapter;
   public final ProgressBar loadingBar;
   public int currentPage = 1;
   public String query = "";
   /**
    * Saved search results, which onBackPressed copies back into the adapter.
    */
   public List lastResults = new ArrayList();
   /**
    * True while the search results are listed; false while the list shows something else, which
    * the back key undoes before it will dismiss.
    */
   public boolean showingResults = true;
   public SubtitleChoiceCallback callback;

   public SubtitleSearchDialog(Context context) {
      super(context);
      if (context instanceof Activity) {
         this.setOwnerActivity((Activity)context);
      }

      // These lookups need the content view to be set by the time super(context) returns;
      // otherwise they yield null and setText below throws.
      this.loadingBar = (ProgressBar)this.findViewById(R.id.loadingBar);
      this.gridView = (TvRecyclerView)this.findViewById(R.id.mGridView);
      this.input = (EditText)this.findViewById(R.id.input);
      this.submitButton = (TextView)this.findViewById(R.id.inputSubmit);
      this.submitButton.setText(App.instance.getResources().getString(R.string.vod_sub_search));
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams params = window.getAttributes();
         // A dim amount of zero keeps the screen behind the dialog undimmed.
         params.dimAmount = 0.0F;
         window.setAttributes(params);
      }

      this.adapter = new SearchSubtitleAdapter();
      this.gridView.setHasFixedSize(true);
      this.gridView.setLayoutManager(new V7LinearLayoutManager(V7LinearLayoutManager.VERTICAL));
      this.gridView.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener(new SubtitleItemClickListener(this));
      this.adapter.setOnLoadMoreListener(new LoadMoreListener(this), this.gridView);
      this.submitButton.setOnClickListener(new SwitchClickListener(this, 10));
      this.adapter.setNewData(new ArrayList());
      // The context must implement both ViewModelStoreOwner and LifecycleOwner, or these casts throw
      // ClassCastException.
      this.presenter = new ViewModelProvider((ViewModelStoreOwner)context).get(SubtitleSearchViewModel.class);
      LifecycleOwner host = (LifecycleOwner)context;
      // Registers a ManifestParser for this dialog with the view model's connector, scoped to the
      // host as LifecycleOwner.
      this.presenter.connector.connect(host, new ManifestParser(this));
   }

   @Override
   public final void onBackPressed() {
      if (!this.showingResults) {
         this.showingResults = true;
         this.loadingBar.setVisibility(View.GONE);
         this.gridView.setVisibility(View.VISIBLE);
         // a copy: pages that come in later are added to both lists
         this.adapter.setNewData(new ArrayList(this.lastResults));
         // Example: at page 5 of 5 the check 5 < 5 is false, so reaching the end of the list asks
         // for no more pages.
         this.adapter.setEnableLoadMore(this.currentPage < this.maxPage);
      } else {
         this.dismiss();
      }

   }

   // Strips brackets and video extensions, turns separators into spaces and keeps at most 36 chars.
   public final void setInputText(String text) {
      // Extensions are removed before dots become spaces, so "Movie.Name(2020).mkv" turns into
      // "Movie.Name2020)", then "Movie Name2020 ", which is trimmed to "Movie Name2020".
      String clean = text.replaceAll("(?:（|\\(|\\[|【|\\.mp4|\\.mkv|\\.avi|\\.MP4|\\.MKV|\\.AVI)", "").replaceAll("(?:：|\\:|）|\\)|\\]|】|\\.)", " ");
      int max = clean.length() < 36 ? clean.length() : 36;
      // The text is cut before it is trimmed, so leading spaces count toward the 36 and the result
      // may end up shorter.
      clean = clean.substring(0, max).trim();
      this.input.setText(clean);
      // The cursor goes to the end of the cleaned text and focus moves to the field, so the user
      // can edit or submit at once.
      this.input.setSelection(clean.length());
      this.input.requestFocus();
   }

   @Override
   public final DialogViewBinding createContentView(Context context) {
      // Inflated without a parent; each required child is checked, and a missing one throws
      // NullPointerException naming its resource.
      View root = LayoutInflater.from(context).inflate(R.layout.dialog_search_subtitle, null, false);
      int id = R.id.input;
      EditText input = (EditText)ViewFinder.findChildViewById(id, root);
      if (input == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      } else {
         id = R.id.inputSubmit;
         TextView button = (TextView)ViewFinder.findChildViewById(id, root);
         if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
         } else {
            id = R.id.loadingBar;
            ProgressBar bar = (ProgressBar)ViewFinder.findChildViewById(id, root);
            if (bar == null) {
               throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            } else {
               id = R.id.mGridView;
               TvRecyclerView grid = (TvRecyclerView)ViewFinder.findChildViewById(id, root);
               if (grid == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
               } else {
                  // The new binding is stored in the inherited field as well as returned.
                  return this.binding = new AlertBinding((FrameLayout)root, 4);
               }
            }
         }
      }
   }
}
