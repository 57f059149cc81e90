/*
 * Packs many small, unrelated helpers into one final class. Each constructor sets kind to the role
 * an instance plays and stores that role's state in the two untyped fields slot and extra. Each
 * method casts those fields to the types its role needs. The roles include a grouped linked map
 * ordered by use, a synchronized head/tail queue, fragment lifecycle callbacks that are forwarded
 * to the parent manager first, script loading with a memory and disk cache, HTML fragment parsing
 * and node serialization, media event relaying through posted tasks, and dialog callbacks for the
 * home, live and settings screens. Outside the few methods that switch on kind, a method assumes
 * the instance was built for its own role, and its casts fail otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import unnamed.fragment.Fragment;
import unnamed.fragment.FragmentManager;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

import okhttp3.Response;

public final class MultiHolder implements StateCallback, EventSource, DialogCallback, ItemClickListener, OptionChoiceCallback, RequestHandler, SessionEventListener, ResultHandler, FlowCallback, CacheDirectoryGetter, MarkupNodeVisitor {

	/**
	 * Role selector fixed at construction. toString, onUrlSelected, onTitle, onHistoryRemove and
	 * clearTempFiles branch on it. Most other methods rely on it only through the types they cast
	 * slot and extra to.
	 */
	public final int kind;

	/**
	 * Primary state of the current role, for example the list head of the grouped map, the queue
	 * head, the lifecycle callback list, the script cache map or the Messenger.
	 */
	public Object slot;

	/**
	 * Secondary state of the current role, for example the key-to-entry index, the queue tail, the
	 * owning FragmentManager or activity, or the serializer's OutputSettings.
	 */
	public Object extra;

	/**
	 * Builds the roles that need nothing from the caller. Kinds 12, 24, 25 and 26 get their own
	 * containers, and every other kind gets an empty grouped linked map: a LinkedEntry head with a
	 * null key, plus a HashMap from key to entry.
	 */
	public MultiHolder(int i) {
		this.kind = i;
		switch (i) {
			case 12: {
				this.slot = new HashMap();
			}
			break;
			case 24:
				this.slot = new AtomicReference();
				this.extra = new ClassKeyMap();
				break;
			case 25: {
				this.slot = new ConcurrentHashMap();
				String[] strArr;
				// Kind 25 lists the bundled js/lib assets once here, so loadScript can look for
				// local fallbacks without touching the asset manager again. If the listing fails,
				// an empty array stands in and no local fallback is ever found.
				try {
					strArr = App.instance.getAssets().list("js/lib");
				} catch (IOException e) {
					strArr = new String[0];
				}
				this.extra = strArr;
				break;
			}
			case 26: {
				// Kind 26 uses the JVM temp directory as its root and creates it if it is missing.
				// The list in extra collects the TempFile records that clearTempFiles later
				// deletes.
				File file = new File(System.getProperty("java.io.tmpdir"));
				this.slot = file;
				if (!file.exists()) {
					file.mkdirs();
				}
				this.extra = new ArrayList();
				break;
			}
			default:
				this.slot = new LinkedEntry(null);
				this.extra = new HashMap();
				break;
		}
	}

	@Override
	public void cancel() {
		Resources resources = HomeActivity.appResources;
		((HomeActivity) this.extra).dismissPanel();
		((TypedDialog) this.slot).hide();
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator(this);
	}

	@Override
	public String toString() {
		switch (kind) {
			case 8: {

				StringBuilder builder = new StringBuilder();
				builder.append("GroupedLinkedMap( ");

				boolean hasAtLeastOneEntry = false;
				// Walks forward from the sentinel head until it comes back round to it. Each entry
				// prints as {key:valueCount}, and an entry with a null values list counts as 0.
				// For example, keys a with two values and b with none give "GroupedLinkedMap(
				// {a:2}, {b:0} )".
				for (LinkedEntry entry = ((LinkedEntry) this.slot).next; !entry.equals(this.slot); entry = entry.next) {
					hasAtLeastOneEntry = true;
					builder.append('{').append(entry.key).append(':').append(entry.values != null ? entry.values.size() : 0).append("}, ");
				}

				if (hasAtLeastOneEntry) {
					// Drops the trailing ", " left by the last entry. The flag keeps an empty map
					// from deleting into the "GroupedLinkedMap( " prefix.
					builder.delete(builder.length() - 2, builder.length());
				}

				return builder.append(" )").toString();

			}

			default:
				return super.toString();
		}
	}


	@Override
	public void onUrlSelected(
		String inputText
	) {
		// Kind 10 serves the home screen, kind 18 the live screen, and every other kind the
		// settings page. Each branch stores the chosen URL, resets what was loaded from the old
		// one, and closes the dialog.
		switch (this.kind) {
			case 10:


				AppUtils.saveApiUrl(inputText);

				// The cached source list belongs to the previous API URL, so it is cleared before
				// the home screen is put back into its loading state.
				SourceRepository.get().clearSourceBeanList();

				HomeActivity.setLoadingState(((HomeActivity) this.extra), true);

				((TypedDialog) this.slot).dismiss();

				return;


			case 18:


				// The live URL is saved and the old channel groups are cleared, both on the
				// activity and in the repository, before the new list is requested.
				ViewFinder.setLiveUrl(inputText);

				((LivePlayActivity) this.extra).channelGroups.clear();

				SourceRepository.get().clearChannelGroupList();

				try {

					byte[] bytes = inputText.getBytes("UTF-8");

					// URL_SAFE | NO_WRAP: the encoded text contains no '+', '/' or line breaks and
					// can sit in the query string as is.
					String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);

					((LivePlayActivity) this.extra).playUrl(
						(AppHolder.getContext().getBaseUrl(true) + "proxy?do=live&type=txt&ext=") + encoded
					);

				} catch (Throwable throwable) {

					// An encoding or playback failure is only printed, and the dialog below is
					// still dismissed.
					throwable.printStackTrace();

				}

				((TypedDialog) this.slot).dismiss();

				return;


			default:


				// Settings path: after saving, the label shows the name of the API now current,
				// and the back press leaves the settings fragment.
				AppUtils.saveApiUrl(inputText);


				((SettingsPageRef) this.extra).fragment.page.setText(AppUtils.getCurrentApi().getName());


				((TypedDialog) this.slot).dismiss();

				((SettingsPageRef) this.extra).fragment.getActivity().onBackPressed();


				return;

		}
	}

	@Override
	public void onRequestError(
		int key,
		EntryItem item,
		LoadEventInfo sink,
		MediaLoadData signal,
		IOException exception,
		boolean cancelled
	) {

		// Each media event handler follows the same pattern. findPair maps the event to a pair, a
		// null pair means the event is dropped, and otherwise a task carrying the pair is posted
		// to the holder's messenger. That delivers the event through the messenger's post instead
		// of on the calling thread.
		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// The trailing 1 selects which branch of ErrorTask runs. The other handlers pass their
			// own codes the same way.
			ErrorTask task = new ErrorTask(
				this,
				pair,
				sink,
				signal,
				exception,
				cancelled,
				1
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	/**
	 * Fans a save-state event out to the registered fragment lifecycle callbacks. All dispatch
	 * methods below share this shape.
	 */
	public void dispatchSaveInstanceState(
		Fragment fragment,
		Bundle outState,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		// The parent fragment's manager is notified first, with onlyRecursive forced to true. As a
		// result, ancestors only call callbacks registered as recursive, while this manager calls
		// all of its own callbacks unless the caller asked for recursive ones only.
		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchSaveInstanceState(
				fragment,
				outState,
				true
			);

		}

		// The callbacks live in a CopyOnWriteArrayList, so iteration runs over a snapshot. A
		// callback that registers or unregisters during dispatch does not disturb this loop.
		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentSaveInstanceState(
					manager,
					fragment,
					outState
				);

			}

		}

	}

	public void dispatchAttached(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		// The host context is read before the parent is notified and is passed to every callback
		// of this manager.
		Context context = manager.mHost.mContext;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchAttached(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentAttached(
					manager,
					fragment,
					context
				);

			}

		}

	}


	/**
	 * Appends a value under a key in the grouped linked map. A key seen for the first time gets an
	 * entry linked in just before the sentinel head, which is the end of the circular list.
	 */
	public void addItem(
		Releasable key,
		Object value
	) {

		HashMap keyToEntry = (HashMap) this.extra;

		LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);

		if (entry == null) {

			entry = new LinkedEntry(key);

			// The new entry is first linked to itself, then spliced in between head.prev and head.
			// The order of the four assignments keeps the ring closed: head.prev must be read
			// before it is overwritten.
			entry.next = entry;
			entry.prev = entry;

			LinkedEntry head = (LinkedEntry) this.slot;

			entry.prev = head.prev;
			entry.next = head;

			head.prev = entry;

			entry.prev.next = entry;

			keyToEntry.put(key, entry);

		} else {

			// The key already has an entry, and that entry keeps its own equal key, so the key
			// passed in is released.
			key.release();

		}

		// Entries are created without a value list. The list is made on first use, and that is why
		// every reader treats null values as size 0.
		if (entry.values == null) {

			entry.values = new ArrayList();

		}

		entry.values.add(value);

	}

	/**
	 * Removes and returns the head of the queue, or null when it is empty. slot is the head and
	 * extra the tail, and both become null together when the last node leaves, which keeps the
	 * invariant that appendTail checks.
	 */
	public synchronized QueueNode takeFirst() {

		QueueNode current = (QueueNode) this.slot;

		if (current != null) {

			QueueNode next = current.next;

			this.slot = next;

			if (next == null) {

				this.extra = null;

			}

		}

		return current;

	}


	@Override
	public void onNodeHead(
		LinkNode node,
		int depth
	) {
			// The visitor callbacks cannot pass the Appendable's checked IOException through, so
			// it is rethrown wrapped in the unchecked SerializationException.
			try {

				node.outerHtmlHead(
					(Appendable) this.slot,
					depth,
					(OutputSettings) this.extra
				);

			} catch (IOException ex) {

				throw new SerializationException(ex);

			}

	}

	/**
	 * Resizes a floating view by the slide distance, clamped between half and the full capped
	 * width of the activity. For example, with bounds 500 and 1000, a width of 600 plus 100 gives
	 * 700, while 600 minus 300 gives 300 and is clamped up to 500.
	 */
	@Override
	public void onSlide(float deltaX) {
		TrackDialog dialog = (TrackDialog) this.slot;
		int w = ProberBase.getCappedWidth(dialog.activity, 1.0f);
		LivePlayActivity activity = dialog.activity;
		int w2 = ProberBase.getCappedWidth(activity, 0.5f);
		View view = (View) this.extra;
		int newW = view.getLayoutParams().width + ((int) deltaX);
		if (newW > w) newW = w;
		if (newW < w2) newW = w2;
		view.getLayoutParams().width = newW;
		// The height is derived from the clamped width rather than changed on its own, so the view
		// keeps the proportion that getHeightFor defines.
		view.getLayoutParams().height = ProberBase.getHeightFor(newW);
		String tag = activity.floatTag;
		// Passes the new size on, together with the activity's float tag.
		ViewFinder.updateSize(view.getLayoutParams().width, view.getLayoutParams().height, tag);
	}

	@Override
	public void onHold(
		int key,
		EntryItem item,
		LoadEventInfo sink,
		MediaLoadData signal
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// The last argument picks the ReplyTask branch: this handler uses 1, onMiss uses 0 and
			// onTimeout uses 2.
			ReplyTask task = new ReplyTask(
				this, pair,
				sink,
				signal,
				1
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	@Override
	public void onFlush(
		int key,
		EntryItem item,
		MediaLoadData signal
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// ProgressTask branch 1, while onReady posts branch 0 for the same kind of payload.
			ProgressTask task = new ProgressTask(
				this,
				pair,
				signal,
				1
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	public void dispatchCreated(
		Fragment fragment,
		Bundle savedInstanceState,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchCreated(
				fragment,
				savedInstanceState,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentCreated(
					manager,
					fragment,
					savedInstanceState
				);

			}

		}

	}

	/**
	 * Sends a one-way message through the Messenger built from the binder in the kind 20
	 * constructor. arg1 is always 1, the data bundle is optional, and a dead remote side surfaces
	 * as RemoteException to the caller.
	 */
	public void sendMessage(
		int what,
		Bundle data,
		Messenger replyTo
	) throws RemoteException {

		// Message.obtain takes the message from the platform pool instead of allocating a new one.
		Message message = Message.obtain();

		message.what = what;

		message.arg1 = 1;

		if (data != null) {

			message.setData(data);

		}

		message.replyTo = replyTo;

		((Messenger) this.slot).send(message);

	}

	/**
	 * Synchronized on this holder so that lookups on the Event in slot are serialized with the
	 * other synchronized methods on the same instance.
	 */
	public synchronized ArrayList listByType(
		Class type
	) {

		return ((Event) this.slot).findByType(type);

	}


	/**
	 * Returns the script text for a key and keeps every result in the in-memory map. A key is
	 * therefore resolved only once per holder, and a load that produced an empty string is also
	 * stored and returned on later calls. The branches by prefix are drpy, http, assets, lib/, and
	 * everything else, which is matched against the bundled lib files.
	 */
	public String loadScript(String key) {

        String result = "";

        ConcurrentHashMap<String, String> scriptMap = (ConcurrentHashMap<String, String>) this.slot;

        if (scriptMap.containsKey(key)) {

            return (String) scriptMap.get(key);

        } else {

            // Any key starting with drpy maps to the same bundled minified script, whatever
            // follows the prefix.
            if (key.startsWith("drpy")) {

                scriptMap.put(key, ProberBase.readAsset("js/lib/drpy2.min.js"));

            } else {

                String[] libFiles = (String[]) this.extra;

                if (key.startsWith("http")) {

                    try {

                        Uri uri = Uri.parse(key);

                        String path = uri.getPath();

                        String lastSegment = uri.getLastPathSegment();

                        // Build local cache path

                        String cacheDir = AppUtils.ensureCacheSubdir("js");

                        // The disk cache name combines a name derived from the whole URL with its
                        // last path segment. Two URLs that end in the same file name therefore
                        // still get separate cache files.
                        String fileName = CacheNames.nameFor(key) + "_" + lastSegment;

                        File cacheFile = new File(cacheDir + fileName);

                        // A cached file wins over the network. If reading it fails, the result
                        // stays empty.
                        if (cacheFile.exists()) {

                            try {

                                result = AppUtils.readStreamAsString(new FileInputStream(cacheFile));

                            } catch (Exception e) {

                            }

                        } else {

                            // Fetched with a browser-style User-Agent header.
                            Response response = ((GetRequest) new GetRequest(key).headers("User-Agent", "Mozilla/5.0")).execute();

                            // On any status other than 200, the response is closed and the URL's
                            // path is matched against the bundled lib files. A local match is
                            // written to the disk cache on a background thread and returned.
                            if (response.code() != 200) {
                                response.close();

                                String fallback = ProberBase.fetchFallback(path, libFiles);

                                if (!TextUtils.isEmpty(fallback)) {

                                    String content = fallback;

                                    new Thread(new FileWriteTask(16, cacheFile, content)).start();

                                    result = fallback;

                                }

                            } else {

                                byte[] bodyBytes = response.body().bytes();

                                // Responses from the local loopback host are returned but not
                                // written to disk. Every other successful body is cached on a
                                // background thread while the decoded text is returned at once.
                                if (!"127.0.0.1".equals(uri.getHost())) {

                                   new Thread(new FileWriteTask(17, cacheFile, bodyBytes)).start();

                                }

                                result = new String(bodyBytes, StandardCharsets.UTF_8);

                            }

                        }

                    } catch (Exception e) {

                        // A network or parse failure leaves the result empty, and that empty text
                        // is stored in the map below.
                        e.printStackTrace();

                    }

                } else if (key.startsWith("assets")) {

                    // Keys starting with assets are read from the asset path exactly as given,
                    // while lib/ keys are read from under js/.
                    result = ProberBase.readAsset(key);

                } else if (key.startsWith("lib/")) {

                    // Load from the lib directory

                    result = ProberBase.readAsset("js/" + key);

                } else {

                    // Try to find a matching local lib file

                    result = ProberBase.fetchFallback(key, libFiles);

                }

                // Save to memory cache

                scriptMap.put(key, result);

            }

            // Reads back from the map so that both branches, including the drpy one that skipped
            // the local result, return what was stored.
            return (String) scriptMap.get(key);

        }

	}


	@Override
	public void onTitle(String title) {
		// Both branches hand the title to the activity's UI thread inside a DriveMessage. Kind 15
		// uses message code 13 with an EpgItemListener, and any other kind uses code 15 with an
		// EpgProgrammeClickListener.
		switch (this.kind) {
			case 15:
				((EpgItemListener) this.extra).activity.runOnUiThread(new DriveMessage(13, this, title));
				break;
			default:


				((EpgProgrammeClickListener) (this.extra)).activity.runOnUiThread(new DriveMessage(15, this, title));

				break;
		}
	}

	@Override
	public void onCancel() {
		Resources resources = HomeActivity.appResources;
		((HomeActivity) this.extra).dismissPanel();
		((TypedDialog) this.slot).hide();
	}

	@Override
	public void onTimeout(
		int key,
		EntryItem item,
		LoadEventInfo sink,
		MediaLoadData signal
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// ReplyTask branch 2. Apart from that code, this handler matches onMiss and onHold.
			ReplyTask task = new ReplyTask(
				this,
				pair,
				sink,
				signal,
				2
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	public void dispatchActivityCreated(
		Fragment fragment,
		Bundle savedInstanceState,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchActivityCreated(
				fragment,
				savedInstanceState,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentActivityCreated(
					manager,
					fragment,
					savedInstanceState
				);

			}

		}

	}


	/**
	 * Takes the most recently added value for a key and marks the key as most recently used by
	 * moving its entry to just after the sentinel head. Returns null when the key has no values,
	 * and still creates and indexes an empty entry for a key it has not seen.
	 */
	public Object popLast(Releasable key) {

		HashMap keyToEntry = (HashMap) this.extra;

		LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);

		// Create a new empty entry
		if (entry == null) {

			entry = new LinkedEntry(key);

			keyToEntry.put(key, entry);

		} else {

			// As in addItem, an existing entry keeps its own equal key, so the caller's key is
			// released.
			key.release();

		}

		// Remove entry from the linked list structure
		entry.prev.next = entry.next;
		entry.next.prev = entry.prev;

		// Reinsert entry right after the head of the list
		entry.prev = (LinkedEntry) this.slot;
		// prev is set to the head first, so entry.prev.next here still reads the old first entry.
		// That entry becomes this entry's successor before the two neighbours are pointed back at
		// it.
		entry.next = entry.prev.next;

		entry.next.prev = entry;
		entry.prev.next = entry;

		int size = entry.values != null ? entry.values.size() : 0;

		Object value = null;

		if (size > 0) {

			// Values are taken from the end of the list, so the value added last for a key comes
			// out first.
			value = entry.values.remove(size - 1);

		}

		return value;

	}

	public void putCache(
		Class resourceClass,
		Class dataClass,
		Class transcodeClass,
		List value
	) {

		// The lock is the ClassKeyMap itself, so writers using the same map object are serialized.
		// The key is built from the three classes in this order.
		synchronized (((ClassKeyMap) this.extra)) {

			((ClassKeyMap) this.extra).put(
				new CacheKeys(
					resourceClass,
					dataClass,
					transcodeClass
				),
				value
			);

		}

	}


	public void dispatchPreAttached(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Context context = manager.mHost.mContext;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPreAttached(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentPreAttached(
					manager,
					fragment,
					context
				);

			}

		}

	}



	@Override
	public void onHistoryRemove(
		String inputText
	) {
		switch (this.kind) {
			case 10:


				// Loads the saved API history, finds the entry for this URL, and only when the
				// index is inside the list removes it and writes the whole list back under
				// api_history as JSON. A URL that is not found leaves storage untouched.
				List filteredPairArray = AppUtils.getApiHistory();

				int index = AppUtils.indexOfApiUrl(inputText, filteredPairArray);

				if (index > -1 && index < filteredPairArray.size()) {

					filteredPairArray.remove(index);

					String json = DispatchHolder.toJson(filteredPairArray);

					Hawk.put("api_history", json);

				}

				return;


			case 18:


				// The live screen keeps its own URL history, and the removal is delegated to it.
				ViewFinder.removeUrl(inputText);

				return;


			default:


				// Same steps as kind 10 for the settings page.
				filteredPairArray = AppUtils.getApiHistory();


				index = AppUtils.indexOfApiUrl(inputText, filteredPairArray);


				if (index > -1 && index < filteredPairArray.size()) {


					filteredPairArray.remove(index);


					String json = DispatchHolder.toJson(filteredPairArray);


					Hawk.put("api_history", json);


				}


				return;

		}
	}

	/**
	 * Lazily builds a read-only copy of the map in slot and returns the same copy while extra
	 * stays non-null. Writes to slot made after the first call are not reflected in that copy.
	 */
	public synchronized Map getSnapshot() {

		if (((Map) this.extra) == null) {


			this.extra = Collections.unmodifiableMap(new HashMap((HashMap) this.slot));


		}


		return ((Map) this.extra);


	}


	@Override
	public void onSessionAcquired(
		int key,
		EntryItem item
	) {

		Pair result = this.findPair(key, item);

		if (result != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			ResultTask task = new ResultTask(this, result, 0);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}

	/**
	 * Kind 2 only drops both references. Every other kind deletes each registered temp file in the
	 * list and then empties the list.
	 */
	public void clearTempFiles() {

		switch (this.kind) {

			case 2:

				this.slot = null;

				this.extra = null;

				return;

			default:
				ArrayList<TempFile> tempFiles = (ArrayList<TempFile>) this.extra;

				for (TempFile tempFile : tempFiles) {

					try {
						// The file is removed from the registry before deletion is tried, so it is
						// forgotten even if the delete fails.
						TempFileRegistry.forget(tempFile.key);
						File file = tempFile.file;
						if (!file.delete()) {
							throw new Exception(
								"could not delete temporary file: "
									+ file.getAbsolutePath()
							);
						}
					} catch (Exception e) {
						// A failed delete is logged as a warning, and the loop moves on to the
						// remaining files.
						TempFileRegistry.logger.log(
							Level.WARNING,
							"could not delete file ",
							e
						);
					}
				}

				// The list is cleared even when some files could not be deleted, so a later call
				// will not try them again.
				tempFiles.clear();
		}

	}


	public void dispatchViewCreated(
		Fragment fragment,
		View view,
		Bundle savedInstanceState,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewCreated(
				fragment,
				view,
				savedInstanceState,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentViewCreated(
					manager,
					fragment,
					view,
					savedInstanceState
				);

			}

		}

	}


	@Override
	public void onFailure(
		int key,
		EntryItem item,
		Exception exception
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// Unlike the other tasks, FailureTask takes its code, 5, before the pair.
			FailureTask task = new FailureTask(
				this,
				5,
				pair,
				exception
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	/**
	 * Adds a node at the tail of the queue and wakes any thread waiting in awaitFirst. An empty
	 * queue is one with no tail: the node then becomes both head and tail, and a head without a
	 * tail is rejected as a broken invariant.
	 */
	public synchronized void appendTail(
		QueueNode node
	) {

		QueueNode tail = (QueueNode) this.extra;

		if (tail != null) {
			tail.next = node;
			this.extra = node;
		} else {
			QueueNode head = (QueueNode) this.slot;
			if (head != null) {
				throw new IllegalStateException("Head present, but no tail");
			} else {
				this.extra = node;
				this.slot = node;
			}
		}

		notifyAll();

	}

	public void dispatchStarted(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStarted(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentStarted(
					manager,
					fragment
				);

			}

		}

	}

	@Override
	public void onResult(
		int requestCode,
		Object result
	) {
		// The picked item is stored as the current source, the home screen returns to its loading
		// state, and the picker is dismissed.
		SourceBean bean = (SourceBean) result;
		SourceRepository.get().setSourceBean(bean);
		HomeActivity.setLoadingState(((HomeActivity) this.extra), true);
		((DialogHelper) this.slot).dismiss();
	}


	public void dispatchDetached(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDetached(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentDetached(
					manager,
					fragment
				);

			}

		}

	}



	@Override
	public void onHide() {
		// Unlike cancel and onCancel, this only changes the home activity's visibility state
		// before hiding the dialog, instead of dismissing its panel.
		Resources resources = HomeActivity.appResources;
		((HomeActivity) this.extra).updateVisibility(true);
		((TypedDialog) this.slot).hide();
	}

	/**
	 * Parses an HTML fragment. When a context element is given, the tokenizer starts in the text
	 * mode that element's content uses, and the result is the child list of a placeholder copy of
	 * it. Without a context element, the result is the children of the tokenizer's current root
	 * node.
	 */
	public List parseHtml(
		String html,
		ElementNode contextElement,
		String baseUri
	) {

		HtmlTreeBuilder tokenizer = (HtmlTreeBuilder) this.slot;


		// The state is reset before parse so that the tree builder starts from the initial
		// insertion mode on every call.
		tokenizer.state = TokenState.Initial;


		// The context fields are set after parse has prepared the builder and before flush runs
		// the tokenizer.
		tokenizer.parse(new StringReader(html), baseUri, this);


		tokenizer.contextElement = contextElement;

		tokenizer.started = true;


		ElementNode contextNode = null;

		if (contextElement != null) {


			// The form element is copied from the context element's parent node onto the builder's
			// current node.
			if (contextElement.getParentNode() != null) {


				tokenizer.current.formElement = contextElement.getParentNode().formElement;


			}



			String tagName = contextElement.tagName.name;


			// Java matches the switch by label, so default sitting among the cases does not hide
			// plaintext or template. Only tags without a case of their own fall into Data mode.
			switch (tagName) {

				case "title":
				case "textarea":




					tokenizer.textMode.switchTo(TextMode.Rcdata);


					break;




				case "iframe":
				case "noembed":
				case "noframes":
				case "style":
				case "xmp":




					tokenizer.textMode.switchTo(TextMode.Rawtext);


					break;




				case "script":




					tokenizer.textMode.switchTo(TextMode.ScriptData);


					break;




				case "noscript":
				default:




					tokenizer.textMode.switchTo(TextMode.Data);


					break;




				case "plaintext":




					tokenizer.textMode.switchTo(TextMode.PLAINTEXT);


					break;



				// Template content starts in Data mode, and an in-template state is pushed so that
				// its children are built under template rules.
				case "template":




					tokenizer.textMode.switchTo(TextMode.Data);


					tokenizer.pushState(TokenState.InTemplate);


					break;

			}


			// The placeholder element has the context's tag name, normalized by the builder's case
			// setting, and no attributes. It is attached to the current root and pushed on the
			// open-element stack so that parsed nodes nest under it.
			contextNode = new ElementNode(
				tokenizer.tagFor(
					tagName,
					tokenizer.preserveCase
				),
				baseUri,
				null
			);


			tokenizer.current.addChild(contextNode);


			tokenizer.stack.add(contextNode);


			// With the placeholder on the stack, resetState chooses the insertion mode that fits
			// it.
			tokenizer.resetState();


			ElementNode current = contextElement;


			// Walks from the context element up through its ancestors, and the nearest form node
			// becomes the builder's form element.
			while (current != null) {


				if (current instanceof FormNode) {


					tokenizer.formElement = (FormNode) current;


					break;


				}


				current = (ElementNode) current.parentNode;

			}

		}


		// Runs the tokenizer over the whole input, building the tree under the placeholder.
		tokenizer.flush();



		List nodes = null;

		if (contextElement != null) {


			LinkNode parentNode = contextNode.parentNode;

			// A placeholder without a parent yields an empty list of siblings.
			if (parentNode == null) {


				nodes = Collections.emptyList();


			} else {


				List siblings = parentNode.childNodeList();


				// The capacity is one less than the sibling count because the placeholder itself
				// is skipped.
				ArrayList copy = new ArrayList(


					siblings.size() - 1


				);


				Iterator iterator = siblings.iterator();


				while (iterator.hasNext()) {


					LinkNode sibling = (LinkNode) iterator.next();


					if (sibling != contextNode) {


						copy.add(sibling);


					}
				}


				nodes = (List) copy;


			}


			// Nodes the parser put beside the context element are moved into it.
			if (!((List) nodes).isEmpty()) {


				contextNode.addChildren((List) nodes);


			}


		} else {


			// With no context element, the current root node of the builder supplies the result.
			contextNode = tokenizer.current;


		}


		return contextNode.childNodes();


	}




	@Override
	public File getCacheFile() {

		// Resolves the directory used for the disk cache. It returns null when the platform has no
		// cache directory, a child named by extra when extra is set, as in the kind 13
		// constructor, or the cache directory itself otherwise. Only the File object is built and
		// nothing is created on disk.
		Context context = (Context) this.slot;

		File cacheDir = context.getCacheDir();

		if (cacheDir == null) {

			return null;

		}

		String file = (String) this.extra;

		if (file != null) {

			return new File(cacheDir, file);

		} else {

			return cacheDir;

		}

	}

	public void dispatchPreCreated(
		Fragment fragment,
		Bundle savedInstanceState,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPreCreated(
				fragment,
				savedInstanceState,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentPreCreated(
					manager,
					fragment,
					savedInstanceState
				);

			}

		}

	}




	@Override
	public void onKeysLoaded(
		int key,
		EntryItem item
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// ResultTask branch 3. onSessionAcquired uses 0, onKeysRestored 1 and onKeysRemoved 2.
			ResultTask task = new ResultTask(
				this,
				pair,
				3
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	@Override
	public void onNodeTail(
		LinkNode linkNode,
		int nestingDepth
	) {
		// Text nodes write their text in the head and have no closing output.
		if (linkNode.getNodeName().equals("#text")) {
			return;
		}
		try {
			// Writes the closing markup for every node except text nodes, using the same
			// Appendable and settings as onNodeHead.
			linkNode.outerHtmlTail(
				(Appendable) this.slot,
				nestingDepth,
				(OutputSettings) this.extra
			);
		} catch (
			IOException e
		) {
			throw new SerializationException(
				e
			);
		}
	}


	@Override
	public void onReady(
		int key,
		EntryItem item,
		MediaLoadData signal
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			ProgressTask task = new ProgressTask(
				this,
				pair,
				signal,
				0
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	@Override
	public void onKeysRemoved(
		int requestCode,
		EntryItem item
	) {

		Pair result = this.findPair(requestCode, item);

		if (result != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			ResultTask task = new ResultTask(this, result, 2);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	/**
	 * Maps an event to a pair of the adjusted code and the item. The code is shifted by the
	 * table's offset, so with offset 3 a requestCode of 2 becomes 5. A null item passes through as
	 * a pair with a null second value.
	 */
	public Pair findPair(
		int requestCode,
		EntryItem item
	) {

		EntryTable table = (EntryTable) this.slot;

		EntryItem entry = null;

		if (item != null) {

			// The item is accepted only if an entry in the table has the same key, compared with
			// ==. It is then rebuilt with its value paired with the table's fallback object, and
			// an item with no match in the table makes the method return null.
			for (int i = 0; i < table.entries.size(); i++) {

				if (((EntryItem) table.entries.get(i)).key == item.key) {

					Object fallback = table.fallback;

					int marker = PeriodUids.marker;

					entry = item.withPair(
						Pair.create(
							fallback,
							item.value
						)
					);

					break;

				}

			}

			if (entry == null) {

				return null;

			}

		}

		return Pair.create(
			requestCode + table.offset,
			entry
		);

	}


	public void dispatchDestroyed(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroyed(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentDestroyed(
					manager,
					fragment
				);

			}

		}

	}



	public void dispatchResumed(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchResumed(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentResumed(
					manager,
					fragment
				);

			}

		}

	}

	@Override
	public String describe(Object input) {
		SourceBean it = (SourceBean) input;
		String text = it.getName();
		return text;
	}


	/**
	 * Waits at most one second for a node when the queue is empty, then takes whatever is at the
	 * head. The result can still be null after a timeout or a wakeup with no node.
	 */
	public synchronized QueueNode awaitFirst() throws InterruptedException {

		if (((QueueNode) this.slot) == null) {

			// wait releases this object's monitor, so appendTail can run and its notifyAll can end
			// the wait early.
			wait(1000);

		}

		return takeFirst();

	}

	/**
	 * Looks for a value to evict starting from the end of the list, which holds the entries least
	 * recently moved to the front by popLast. The last value of the first entry that still has
	 * values is returned, and null means the map holds no values.
	 */
	public Object evictExpired() {

		LinkedEntry leastRecentlyUsed = ((LinkedEntry) this.slot).prev;

		while (!leastRecentlyUsed.equals(this.slot)) {

			int size = leastRecentlyUsed.values != null ? leastRecentlyUsed.values.size() : 0;

			Object removed = size > 0 ? leastRecentlyUsed.values.remove(size - 1) : null;

			if (removed != null) {

				return removed;

			}

			// An entry with no values is unlinked, removed from the index and has its key released
			// before the walk moves on.
			leastRecentlyUsed.prev.next = leastRecentlyUsed.next;

			leastRecentlyUsed.next.prev = leastRecentlyUsed.prev;

			((HashMap) this.extra).remove(leastRecentlyUsed.key);

			((Releasable) leastRecentlyUsed.key).release();

			// The unlinked entry still holds its old prev pointer, so stepping through it
			// continues the walk toward the head.
			leastRecentlyUsed = leastRecentlyUsed.prev;

		}

		return null;

	}

	public void dispatchPaused(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPaused(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentPaused(
					manager,
					fragment
				);

			}

		}

	}



	@Override
	public void onMiss(
		int key,
		EntryItem item,
		LoadEventInfo sink,
		MediaLoadData signal
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			ReplyTask task = new ReplyTask(
				this,
				pair,
				sink,
				signal,
				0
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}



	public void dispatchViewDestroyed(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewDestroyed(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentViewDestroyed(
					manager,
					fragment
				);

			}

		}

	}


	public void dispatchStopped(
		Fragment fragment,
		boolean onlyRecursive
	) {

		FragmentManager manager = (FragmentManager) this.extra;

		Fragment parentFragment = manager.mParent;

		if (parentFragment != null) {

			parentFragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStopped(
				fragment,
				true
			);

		}

		for (LifecycleCallbackEntry entry : ((CopyOnWriteArrayList<LifecycleCallbackEntry>) this.slot)) {

			if (!onlyRecursive || entry.isRecursive) {

				entry.callback.onFragmentStopped(
					manager,
					fragment
				);

			}

		}

	}

	@Override
	public void onSessionStateChanged(
		int key,
		EntryItem item,
		int position
	) {

		Pair pair = this.findPair(key, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			// SignalTask carries the position along with the pair, using code 3.
			SignalTask task = new SignalTask(
				this,
				pair,
				position,
				3
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}

	@Override
	public void onKeysRestored(
		int requestCode,
		EntryItem item
	) {

		Pair pair = this.findPair(requestCode, item);

		if (pair != null) {

			HandlerHolder holder = ((HandlerHolder) this.extra);

			HandlerMessenger messenger = holder.messenger;

			ResultTask task = new ResultTask(
				this,
				pair,
				1
			);

			((HandlerMessengerImpl) messenger).post(task);

		}

	}


	/**
	 * Kind 7 with two int values at positions 0 and 1.
	 */
	public MultiHolder(int start, int end){
		this.kind=7;
		this.slot =new int[]{start, end};
		this.extra =new float[]{0.0f, 1.0f};
	}
	/**
	 * Kind 22 wraps a new Event with empty items, an empty seen set and the given pool, plus a
	 * value cache of size 2 in extra.
	 */
	public MultiHolder(androidx.core.util.Pools.Pool origin) {
		this.kind=22;
		Object data = Event.EMPTY;
		AppSettingsHandler settings = Event.EMPTY;
		Event event = new Event();
		event.items = new ArrayList();
		event.seen = new HashSet();
		event.provider = origin;
		event.settings = settings;
		this.extra = new BoundedValueCache(2);
		this.slot=event;
	}

	public MultiHolder(int kind, Object slot, Object extra) {
		this.kind = kind;
		this.slot = slot;
		this.extra = extra;
	}
	/**
	 * Kind 28 wraps a tree builder for parseHtml, with parse errors not tracked.
	 */
	public MultiHolder(HtmlTreeBuilder tokenizer) {
		this.kind=28;
		this.slot =tokenizer;
		this.extra =ParseErrorList.noTracking();
	}




	/**
	 * The first argument is stored in extra and the third in slot. Callbacks such as onUrlSelected
	 * read the activity or page from extra and the dialog from slot.
	 */
	public MultiHolder(Object slot, int intValue, Object extra, boolean z) {
		this.kind = intValue;
		this.extra = slot;
		this.slot = extra;
	}


	/**
	 * Kind 7 with three int values at positions 0, 0.5 and 1.
	 */
	public MultiHolder(int start, int center, int end){
		this.kind=7;
		this.slot =new int[]{start, center, end};
		this.extra =new float[]{0.0f, 0.5f, 1.0f};
	}



	public MultiHolder(ImmutableSetBase task, Function1 getNextValue) {
		super();
		this.kind=5;
		// Rejects a null function before anything is stored.
		ProberBase.checkNotNull(getNextValue, "getNextValue");
		this.slot = task;
		this.extra = getNextValue;
	}
	public MultiHolder(final Registry registry) {
		this.kind=14;
		this.slot = new HashMap();
		this.extra = registry;
	}
	/**
	 * Copies the two lists into parallel int and float arrays sized by splits. positions must hold
	 * at least as many elements, and neither list may contain nulls, since each element is
	 * unboxed.
	 */
	public MultiHolder(ArrayList splits, ArrayList positions){
		this.kind=7;
		int size=splits.size();
		int[] splits1=new int[size];
		float[] positions1=new float[size];
		this.slot =splits1;
		this.extra =positions1;
		for (int i = 0; i < size; i++) {
			splits1[i]=(Integer) splits.get(i);
			positions1[i]=(Float) positions.get(i);
		}
	}
	/**
	 * Kind 3 for an Animator keeps it in extra and leaves slot null, while the Animation
	 * constructor below does the reverse. Which field is non-null therefore tells which of the two
	 * was supplied.
	 */
	public MultiHolder(Animator animator) {
		this.kind=3;
		this.slot = null;
		this.extra = animator;
	}

	/**
	 * Kind 13 gives getCacheFile a fixed subdirectory name under the app cache directory.
	 */
	public MultiHolder(Context context) {
		this.kind=13;
		this.slot = context;
		this.extra = "image_manager_disk_cache";
	}


	/**
	 * Kind 20 wraps the binder in a Messenger that sendMessage uses, and keeps the bundle
	 * alongside it.
	 */
	public MultiHolder(IBinder binder, Bundle bundle) {
		this.kind=20;
		this.slot =new Messenger(binder);
		this.extra =bundle;
	}

	public MultiHolder(Animation animation) {
		super();
		this.kind=3;
		this.slot = animation;
		this.extra = null;
	}
	/**
	 * Kind 4 starts with an empty callback list that the dispatch methods iterate.
	 */
	public MultiHolder(androidx.fragment.app.FragmentManager fm) {
		super();
		this.kind=4;
		this.slot = new CopyOnWriteArrayList();
		this.extra = fm;
	}
	/**
	 * Sets only kind, and both fields stay null.
	 */
	public MultiHolder(int kind, boolean inMemoryOnly) {
		this.kind =kind;
	}
	/**
	 * Kind 27 prepares serialization. An encoder for the chosen charset is created once and stored
	 * on the settings together with the charset kind, before onNodeHead and onNodeTail write into
	 * the builder.
	 */
	public MultiHolder(StringBuilder builder, OutputSettings settings) {
		this.kind=27;
		this.slot =builder;
		this.extra =settings;
		CharsetEncoder encoder = settings.charset.newEncoder();
		settings.encoderRef.set(encoder);
		settings.charsetName = CharsetKind.byName(encoder.charset().name());
	}

}
