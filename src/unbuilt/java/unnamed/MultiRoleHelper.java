/*
 * Packs many unrelated helpers into one class whose int kind, fixed at construction, decides what
 * the four Object slots primary, secondary, tertiary and extra hold and which methods apply. Roles
 * seen here include a Firebase Database transaction-completion callback, a range filter for
 * indexed query nodes, AES-GCM string encryption keyed from the Android keystore, a balanced
 * red-black tree builder, delayed main-thread messages tied to weakly held view targets, a
 * weak-reference listener registry, reCAPTCHA and Play Integrity task handlers, a blocking task
 * runner and cached permission checks. Most methods cast the slots to the types their role
 * expects, so a method is only meaningful on an instance of the kind that filled those slots. Some
 * roles need a setup call first, such as initialize before encrypting or decrypting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzaew;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzbv;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.helpshift.log.HSLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class MultiRoleHelper implements IndexedNodeFilter, StringPairConsumer, IndexUpdateHandler, OnCompleteListener, Continuation {
    /**
     * Lazily created kind-0 instance returned by getInstance.
     */
    public static MultiRoleHelper sharedInstance;
    /**
     * Lazily created kind-10 instance returned by getMainInstance, used for the delayed-message
     * role.
     */
    public static MultiRoleHelper mainInstance;
    // Selects which role this instance plays; the meaning of the four slots depends on it.
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    /**
     * Kind 2 gets a single-thread executor, a key-to-entry map and a reference queue, and
     * immediately starts a DispatchRunnable4 on that executor; kind 10 gets a lock object and a
     * main-looper Handler; kind 14 prepares the keystore key spec; every other kind leaves the
     * first three slots null and gets an empty ArrayDeque in extra.
     */
    public MultiRoleHelper(int i) {
        this.kind = i;
        int i2 = this.kind;
        if (i2 == 2) {
            this.primary = Executors.newSingleThreadExecutor(new ThreadFactoryImpl(0));
            this.secondary = new HashMap();
            this.tertiary = new ReferenceQueue();
            ((Executor) this.primary).execute(new DispatchRunnable4(this, 0));
        } else if (i2 != 10) {
            if (i2 != 14) {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.extra = new ArrayDeque();
                return;
            }
            this.primary = null;
            MultiTaskHelper.logIgniteDebug("%s : create specs", "KeyGeneratorSpecCreator");
            // Purpose 3 combines encrypt and decrypt; randomized encryption is turned off so
            // encryptString may supply its own 12-byte nonce, and the spec is only used by
            // initialize when the alias does not exist yet.
            this.extra = new KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).build();
        } else {
            this.primary = new Object();
            // Messages on this handler are handled by MessageCallback; scheduleMessage posts what
            // 0 with the DelayedMessage as obj, and that DelayedMessage is also the token used to
            // cancel them.
            this.secondary = new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Relies on generic type erasure: the cast to T is unchecked, so any Throwable, checked or
        // not, leaves without a throws clause; the RuntimeException return type only lets callers
        // write throw rethrowUnchecked(th) so the branch reads as ending there.
        throw (T) th;
    }

    @Override
    public void accept(String str, String str2) {
        // Completion callback for a sent transaction batch: extra is the owning Repo, primary the
        // batch's root path, secondary its TransactionData list and tertiary the Repo used for
        // snapshots and event raising; the two strings go to Repo.c, and a null error takes the
        // success branch.
        Repo repo = (Repo) this.tertiary;
        List<TransactionData> list = (List) this.secondary;
        DatabaseError error = Repo.c(str, str2);
        Repo ownerRepo = (Repo) this.extra;
        Path rootPath = (Path) this.primary;
        Repo.d(ownerRepo, "Transaction", rootPath, error);
        ArrayList arrayList = new ArrayList();
        // On success each transaction is set to status 4, the events returned by ownerRepo.o.c for
        // its query are collected, and a completion runnable is queued with a snapshot of its
        // node.
        if (error == null) {
            ArrayList arrayList2 = new ArrayList();
            for (TransactionData transactionData : list) {
                transactionData.status = 4;
                Path path = transactionData.path;
                arrayList.addAll(ownerRepo.o.c(transactionData.query, false, false, ownerRepo.b));
                Node node = transactionData.node;
                DataSnapshot dataSnapshot = new DataSnapshot(new DatabaseReference(repo, path), IndexedNode.g(node));
                arrayList2.add(new SnapshotCompleteRunnable(transactionData, dataSnapshot));
                ownerRepo.o(new ViewUpdateEvent(ownerRepo, transactionData.tag, QuerySpec.a(path)));
            }
            ownerRepo.n(ownerRepo.f.subtree(rootPath));
            ViewCache viewCache = ownerRepo.f;
            ownerRepo.n(viewCache);
            ownerRepo.r(viewCache);
            // Collected events are raised through repo only after the view caches are refreshed,
            // and before any completion runnable is handed to ownerRepo.l, so listeners receive
            // the new data ahead of completion callbacks.
            repo.m(arrayList);
            for (int i = 0; i < arrayList2.size(); i++) {
                ownerRepo.l((Runnable) arrayList2.get(i));
            }
            return;
        }
        // Error code -1 keeps transactions alive: those already at status 5 move to 6, all others
        // drop back to 2; any other error sets all of them to 6 and records the error as
        // abortError. Only the failure paths end with ownerRepo.p on the root path.
        if (error.getCode() == -1) {
            for (TransactionData transactionData2 : list) {
                if (transactionData2.status == 5) {
                    transactionData2.status = 6;
                } else {
                    transactionData2.status = 2;
                }
            }
        } else {
            for (TransactionData transactionData3 : list) {
                transactionData3.status = 6;
                transactionData3.abortError = error;
            }
        }
        ownerRepo.p(rootPath);
    }

    @Override
    public IndexedNodeFilterImpl getIndexedFilter() {
        // Range-filter role (kind 7): returns the IndexedNodeFilterImpl built from the query's
        // index.
        return (IndexedNodeFilterImpl) this.primary;
    }

    @Override
    public IndexedNode updateChild(IndexedNode indexedNode, ChildKey childKey, Node node, Path path, ChildSource childSource, ChangeAccumulator changeAccumulator) {
        // A child outside the inclusive start to end range is handed to the wrapped filter as
        // EmptyNode.EMPTY, so only in-range values reach it.
        return ((IndexedNodeFilterImpl) this.primary).updateChild(indexedNode, childKey, !inRange(new NamedNode(childKey, node)) ? EmptyNode.EMPTY : node, path, childSource, changeAccumulator);
    }

    public String decryptString(String str, byte[] bArr) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Returns null until initialize has stored the key holders; otherwise decrypts Base64 text
        // with the keystore AES key in GCM mode, a 128-bit tag and bArr as the nonce. bArr must be
        // the raw bytes of the nonce that encryptString returns Base64-encoded, and str the
        // matching ciphertext element.
        if (((CryptoKeyHolder) this.tertiary) == null) {
            return null;
        }
        SecretKey secretKey = (SecretKey) this.primary;
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, secretKey, new GCMParameterSpec(128, bArr));
        byte[] decode = Base64.decode(str, 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
        CipherInputStream cipherInputStream = new CipherInputStream(byteArrayInputStream, instance);
        ArrayList arrayList = new ArrayList();
        // Reads bytes until -1 marks the end of the decrypted stream, then copies them into an
        // array sized to the count for UTF-8 decoding.
        while (true) {
            int read = cipherInputStream.read();
            if (read == -1) {
                break;
            }
            arrayList.add(Byte.valueOf((byte) read));
        }
        byte[] bArr2 = new byte[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            bArr2[i] = ((Byte) arrayList.get(i)).byteValue();
        }
        return new String(bArr2, "UTF-8");
    }

    public void dispatchPending() {
        // Delayed-message role (kind 10): promotes the queued message in extra to the current one
        // in tertiary and empties the queue. If its weakly held target has been collected the
        // current slot is cleared again and nothing is sent; otherwise a what-0 message carrying
        // the target's view goes to the main handler. An empty queue makes this a no-op.
        DelayedMessage delayedMessage = (DelayedMessage) this.extra;
        if (delayedMessage == null) {
            return;
        }
        this.tertiary = delayedMessage;
        this.extra = null;
        ViewTarget viewTarget = (ViewTarget) delayedMessage.target.get();
        if (viewTarget == null) {
            this.tertiary = null;
        } else {
            MainThreadHandlers.mainHandler.sendMessage(MainThreadHandlers.mainHandler.obtainMessage(0, viewTarget.view));
        }
    }

    public Pair encryptString(String str) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Returns null until initialize has stored the key holders. Each call draws a fresh
        // 12-byte nonce, encrypts the UTF-8 bytes with a 128-bit tag and returns a Pair of the
        // Base64 nonce and the Base64 ciphertext, which carries the GCM tag at its end. Base64
        // flag 0 is DEFAULT, the same flag decryptString decodes with.
        if (((CryptoKeyHolder) this.secondary) == null) {
            return null;
        }
        SecretKey secretKey = (SecretKey) this.primary;
        byte[] generateSeed = new SecureRandom().generateSeed(12);
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        instance.init(1, secretKey, new GCMParameterSpec(128, generateSeed));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, instance);
        cipherOutputStream.write(str.getBytes("UTF-8"));
        // The cipher stream must be closed before the buffer is read, since closing finishes the
        // cipher and writes the last block and the tag.
        cipherOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return new Pair(Base64.encodeToString(generateSeed, 0), Base64.encodeToString(byteArray, 0));
    }

    @Override
    public NodeIndex getIndex() {
        // Index under which the range bounds and candidate children are compared.
        return (NodeIndex) this.secondary;
    }

    public void initialize() {
        // Kind 14 opens the AndroidKeyStore, creates the AES key under the fixed alias on first
        // use, and stores it in primary with two key holders in secondary and tertiary; if the
        // entry is not a SecretKey nothing is stored and encrypt and decrypt keep returning null.
        // Any other kind takes the watchdog path, registering the receiver in primary with the
        // Context in secondary. Any exception, including checked keystore ones, is rethrown
        // unchecked.
        try {
            switch (this.kind) {
                case 14: {
                    MultiTaskHelper.logIgniteDebug("%s : init", "EncryptionManager");
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    // The AndroidKeyStore must be loaded with a null parameter before aliases or
                    // keys can be queried.
                    instance.load(null);
                    if (!instance.containsAlias("dtx_ignite_service_storage")) {
                        KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        instance2.init((KeyGenParameterSpec) this.extra);
                        instance2.generateKey();
                    }
                    Key key = instance.getKey("dtx_ignite_service_storage", null);
                    if (key instanceof SecretKey) {
                        this.primary = (SecretKey) key;
                        this.secondary = new CryptoKeyHolder(10);
                        this.tertiary = new CryptoKeyHolder(9);
                    }
                    return;
                }
                default: {
                    MultiTaskHelper.logIgniteDebug("%s : start", "OneDTPropertyWatchdog");
                    Context context = (Context) this.secondary;
                    if (context != null) {
                        PropertyChangeReceiver propertyChangeReceiver = (PropertyChangeReceiver) this.primary;
                        // The registered flag makes repeated calls register the receiver only
                        // once; a null context or receiver skips registration with no error.
                        if (propertyChangeReceiver != null && !propertyChangeReceiver.registered) {
                            IntentFilter intentFilter = new IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED");
                            // Android 13 and above get the registerReceiver overload that takes a
                            // flags argument.
                            if (Build.VERSION.SDK_INT >= 33) {
                                context.registerReceiver(propertyChangeReceiver, intentFilter, 4);
                            } else {
                                context.registerReceiver(propertyChangeReceiver, intentFilter);
                            }
                            ((PropertyChangeReceiver) this.primary).registered = true;
                        }
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public boolean isFullIndex() {
        // Reports a full index and keepNode returns the node unchanged, so trimming by range
        // happens only in updateChild and updateFullNode.
        return true;
    }

    @Override
    public IndexedNode keepNode(IndexedNode indexedNode, Node node) {
        return indexedNode;
    }

    @Override
    public IndexedNode updateFullNode(IndexedNode indexedNode, IndexedNode indexedNode2, ChangeAccumulator changeAccumulator) {
        // When indexedNode2.b.O() holds, the result is an empty node under this index; otherwise
        // the node is rebuilt from indexedNode2.b.R(EmptyNode.EMPTY) with its other two fields,
        // and each child failing inRange is replaced with EmptyNode.EMPTY through h. The wrapped
        // filter's return value is ignored and the trimmed node is returned.
        IndexedNode indexedNode3;
        if (indexedNode2.b.O()) {
            indexedNode3 = new IndexedNode(EmptyNode.EMPTY, (NodeIndex) this.secondary);
        } else {
            indexedNode3 = new IndexedNode(indexedNode2.b.R(EmptyNode.EMPTY), indexedNode2.d, indexedNode2.c);
            for (NamedNode namedNode : indexedNode2) {
                if (!inRange(namedNode)) {
                    indexedNode3 = indexedNode3.h(namedNode.name, EmptyNode.EMPTY);
                }
            }
        }
        ((IndexedNodeFilterImpl) this.primary).updateFullNode(indexedNode, indexedNode3, changeAccumulator);
        return indexedNode3;
    }

    @Override
    public Object visitChildPath(Path path, Object obj, Object obj2) {
        // For a path that the PathTracker in primary has no entry for, appends to the secondary
        // list a pair of ((Path) tertiary).i(path) and ((Node) extra).d(path); the visitor result
        // is always null.
        if (((PathTracker) this.primary).get(path) == null) {
            ((ArrayList) this.secondary).add(new ObjectPair(((Path) this.tertiary).i(path), ((Node) this.extra).d(path)));
        }
        return null;
    }

    public MultiRoleHelper(ConfigHolder configHolder, AppInfoProvider appInfoProvider) {
        // Kind 5 role for request parameters: primary holds the ConfigHolder read by
        // addLocaleParams, secondary the AppInfoProvider, and tertiary and extra start as empty
        // maps.
        this.kind = 5;
        this.tertiary = new HashMap();
        this.extra = new HashMap();
        this.primary = configHolder;
        this.secondary = appInfoProvider;
    }

    public static synchronized MultiRoleHelper getInstance() {
        // Synchronized, so concurrent first callers share one kind-0 instance, whose only set slot
        // is an empty ArrayDeque in extra.
        if (sharedInstance == null) {
            sharedInstance = new MultiRoleHelper(0);
        }
        return sharedInstance;
    }

    public static MultiRoleHelper getMainInstance() {
        // Creates the kind-10 delayed-message instance on first call; unlike getInstance it takes
        // no lock.
        if (mainInstance == null) {
            mainInstance = new MultiRoleHelper(10);
        }
        return mainInstance;
    }

    public void post(Runnable runnable) {
        ((MultiTaskHelper) this.secondary).submitRunnable(runnable);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 18 handles a first attempt: success is rewrapped as a completed task, a failure
        // zzaew.zzd rejects is logged and returned as failed, and a matching failure falls back by
        // fetching through the FirebaseAuth's zzbv helper, created on demand, with Boolean.FALSE
        // before chaining a kind-19 instance. Any other kind, such as that kind 19, returns the
        // task unchanged unless it failed with an exception zzaew.zzc accepts, in which case it
        // calls zzbv.b again with Boolean.TRUE, logged as a config refresh, and continues with the
        // same ResultDispatcher.
        int i = this.kind;
        if (i != 18) {
            String str = (String) this.primary;
            if (task.isSuccessful() || !zzaew.zzc(Preconditions.checkNotNull(task.getException()))) {
                return task;
            }
            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + str);
            }
            return ((zzbv) this.secondary).b(str, Boolean.TRUE, (RecaptchaAction) this.tertiary).continueWithTask((ResultDispatcher) this.extra);
        } else {
            RecaptchaAction recaptchaAction = (RecaptchaAction) this.secondary;
            FirebaseAuth firebaseAuth = (FirebaseAuth) this.tertiary;
            String str2 = (String) this.primary;
            ResultDispatcher resultDispatcher = (ResultDispatcher) this.extra;
            if (task.isSuccessful()) {
                return Tasks.forResult(task.getResult());
            }
            Exception checkNotNull = Preconditions.checkNotNull(task.getException());
            if (!zzaew.zzd(checkNotNull)) {
                Log.e("RecaptchaCallWrapper", "Initial task failed for action " + recaptchaAction + "with exception - " + checkNotNull.getMessage());
                return Tasks.forException(checkNotNull);
            }
            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action " + String.valueOf(recaptchaAction));
            }
            if (firebaseAuth.zzb() == null) {
                firebaseAuth.zza(new zzbv(firebaseAuth.getApp(), firebaseAuth));
            }
            zzbv recaptchaHelper = firebaseAuth.zzb();
            // The kind-19 instance gets str2, the helper, the action and the dispatcher in primary
            // through extra, the slots the non-18 branch reads, so one refresh retry follows the
            // fallback.
            return recaptchaHelper.b(str2, Boolean.FALSE, recaptchaAction).continueWithTask(resultDispatcher).continueWithTask(new MultiRoleHelper(19, str2, recaptchaHelper, recaptchaAction, resultDispatcher, false));
        }
    }

    public MultiRoleHelper(int i, boolean z) {
        // Sets only kind; every slot stays null, which the permission checks read as not yet
        // checked.
        this.kind = i;
    }

    public MultiRoleHelper(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        // Rotated slot order: the first argument goes to extra and the next three to primary,
        // secondary and tertiary; onComplete, for example, finds the Activity in extra.
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj3;
        this.tertiary = obj4;
        this.extra = obj;
    }

    // Builds a balanced tree from the keys sorted by the comparator.
    public static RbTreeMap buildBalancedTree(List list, Map map, Comparator comparator) {
        RbNode rbNode;
        // Sorts the keys in place, mutating the caller's list, then walks the counter's bits from
        // the highest down, each step consuming blocks of 2^i keys from the end of the list
        // backward; a clear bit appends one black spine node, a set bit appends a black one and
        // then a red one. Each appended node owns a perfect black subtree of the 2^i - 1 keys
        // after it, and the first node appended becomes the root.
        MultiRoleHelper builder = new MultiRoleHelper(list, map);
        Collections.sort(list, comparator);
        BitSetCounter counter = new BitSetCounter(list.size());
        int i = counter.bitCount - 1;
        int size = list.size();
        while (i >= 0) {
            boolean z = ((1 << i) & counter.bits) == 0;
            double d = (double) i;
            int pow = (int) Math.pow(2.0d, d);
            size -= pow;
            if (z) {
                builder.appendNode(2, pow, size);
            } else {
                builder.appendNode(2, pow, size);
                size -= pow;
                builder.appendNode(1, pow, size);
            }
            i--;
        }
        // If no node was appended the tree is the shared empty node.
        if (builder.tertiary == null) {
            rbNode = EmptyRbNode.INSTANCE;
        } else {
            rbNode = (MutableRbNode) builder.tertiary;
        }
        return new RbTreeMap(rbNode, comparator);
    }

    public RbNode buildTree(int i, int i2) {
        // Builds a perfectly balanced all-black subtree from the i2 sorted keys starting at index
        // i, taking values from the map. The key at i + i2/2 becomes the root with i2/2 keys on
        // each side: for i2 = 7 at start 0 the root is index 3, with 0 to 2 on one side and 4 to 6
        // on the other. appendNode only passes counts of the form 2^k - 1, which split evenly at
        // every level.
        Map map = (Map) this.secondary;
        List list = (List) this.primary;
        if (i2 == 0) {
            return EmptyRbNode.INSTANCE;
        }
        if (i2 == 1) {
            Object obj = list.get(i);
            return new BlackRbNode(obj, map.get(obj), null, null);
        }
        int i3 = i2 / 2;
        int i4 = i + i3;
        RbNode buildTree = buildTree(i, i3);
        RbNode buildTree2 = buildTree(i4 + 1, i3);
        Object obj2 = list.get(i4);
        return new BlackRbNode(obj2, map.get(obj2), buildTree, buildTree2);
    }

    public void appendNode(int i, int i2, int i3) {
        // Adds one spine node for the key at index i3, red when i is 1 and black otherwise, with
        // the balanced subtree of the following i2 - 1 keys as a child. tertiary keeps the first
        // node as the root and extra the last one appended, to which the next node is attached.
        RbNode buildTree = buildTree(i3 + 1, i2 - 1);
        Object obj = ((List) this.primary).get(i3);
        Map map = (Map) this.secondary;
        MutableRbNode rbNode = i == 1 ? new RedRbNode(obj, map.get(obj), null, buildTree) : new BlackRbNode(obj, map.get(obj), null, buildTree);
        if ((MutableRbNode) this.tertiary == null) {
            this.tertiary = rbNode;
            this.extra = rbNode;
            return;
        }
        ((MutableRbNode) this.extra).attachChild(rbNode);
        this.extra = rbNode;
    }

    public MultiRoleHelper(List list, Map map) {
        // Kind 6 builder state: primary is the sorted key list, secondary the key-to-value map,
        // tertiary the root and extra the last spine node.
        this.kind = 6;
        this.primary = list;
        this.secondary = map;
    }

    public boolean sendMessageNow(DelayedMessage delayedMessage, int i) {
        // Sends at once instead of waiting: cancels pending messages for this DelayedMessage and
        // posts what 1 with arg1 set to i and the target's view to the main handler. Returns
        // false, sending nothing, when the weakly held target is gone.
        ViewTarget viewTarget = (ViewTarget) delayedMessage.target.get();
        if (viewTarget == null) {
            return false;
        }
        ((Handler) this.secondary).removeCallbacksAndMessages(delayedMessage);
        MainThreadHandlers.mainHandler.sendMessage(MainThreadHandlers.mainHandler.obtainMessage(1, i, 0, viewTarget.view));
        return true;
    }

    public MultiRoleHelper(MultiTaskHelper multiTaskHelper, MultiTaskHelper multiTaskHelper2, TabAndDownloadHelper tabAndDownloadHelper) {
        // Kind 4 runner: primary and secondary are task helpers, with secondary receiving post and
        // postToBackground, and extra is the lock that serializes runBlocking callers.
        this.kind = 4;
        this.extra = new Object();
        this.primary = multiTaskHelper;
        this.secondary = multiTaskHelper2;
        this.tertiary = tabAndDownloadHelper;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Play Integrity result handler: a failed task, a null result or an empty token logs a
        // warning and hands the same TaskCompletionSource to authHelper.b for the reCAPTCHA path
        // the warning names; otherwise the source completes with a VerificationResult carrying
        // only the token.
        zza authHelper = (zza) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.tertiary;
        Activity activity = (Activity) this.extra;
        if (!task.isSuccessful() || task.getResult() == null || TextUtils.isEmpty((CharSequence) ((IntegrityTokenResponse) task.getResult()).token())) {
            LogHelper.warn("Play Integrity Token fetch failed, falling back to Recaptcha", task.getException() == null ? "" : task.getException().getMessage(), "zza");
            authHelper.b(firebaseAuth, activity, taskCompletionSource);
            return;
        }
        taskCompletionSource.setResult(new VerificationResult(null, ((IntegrityTokenResponse) task.getResult()).token(), null));
    }

    public boolean inRange(NamedNode namedNode) {
        // Inclusive on both ends under the index's comparison: a node equal to the start or end
        // bound counts as in range.
        return ((NodeIndex) this.secondary).compare((NamedNode) this.tertiary, namedNode) <= 0 && ((NodeIndex) this.secondary).compare(namedNode, (NamedNode) this.extra) <= 0;
    }

    public MultiRoleHelper(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        // Stores the four slots in argument order; the boolean only distinguishes this overload.
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.extra = obj4;
    }

    public MultiRoleHelper(QueryParams queryParams) {
        NamedNode namedNode;
        NamedNode startNode;
        // Kind 7 range filter: primary wraps the index in an IndexedNodeFilterImpl, secondary is
        // the index, tertiary the start bound and extra the end bound. Without a start the range
        // begins at NamedNode.MIN; without an end it stops at the index's maxNode.
        this.kind = 7;
        NodeIndex nodeIndex2 = queryParams.g;
        this.primary = new IndexedNodeFilterImpl(nodeIndex2, 0);
        this.secondary = nodeIndex2;
        if (queryParams.e()) {
            if (queryParams.e()) {
                ChildKey childKey = queryParams.d;
                // A start set without a child name pairs its value with ChildKey.MIN; an end
                // without a name likewise uses ChildKey.MAX.
                if (childKey == null) {
                    childKey = ChildKey.MIN;
                }
                NodeIndex nodeIndex3 = queryParams.g;
                if (queryParams.e()) {
                    startNode = nodeIndex3.toNamedNode(childKey, queryParams.c);
                } else {
                    String str2 = "Cannot get index start value if start has not been set";
                    ErrorHelper.fail(str2);
                    throw null;
                }
            } else {
                String str = "Cannot get index start name if start has not been set";
                ErrorHelper.fail(str);
                throw null;
            }
        } else {
            startNode = NamedNode.MIN;
        }
        this.tertiary = startNode;
        if (queryParams.c()) {
            if (queryParams.c()) {
                ChildKey childKey2 = queryParams.f;
                if (childKey2 == null) {
                    childKey2 = ChildKey.MAX;
                }
                NodeIndex nodeIndex4 = queryParams.g;
                if (queryParams.c()) {
                    namedNode = nodeIndex4.toNamedNode(childKey2, queryParams.e);
                } else {
                    String str4 = "Cannot get index end value if start has not been set";
                    ErrorHelper.fail(str4);
                    throw null;
                }
            } else {
                String str3 = "Cannot get index end name if start has not been set";
                ErrorHelper.fail(str3);
                throw null;
            }
        } else {
            namedNode = queryParams.g.maxNode();
        }
        this.extra = namedNode;
    }

    public void scheduleMessage(DelayedMessage delayedMessage) {
        // Delay -2 schedules nothing; a positive delay is used as milliseconds; -1 becomes 1500
        // and any other value at or below zero becomes 2750, so delay 0 fires 2750 ms later.
        // Pending messages for the same DelayedMessage are cancelled first, so rescheduling
        // restarts the timer.
        Handler handler = (Handler) this.secondary;
        int d = delayedMessage.delay;
        if (d != -2) {
            if (d <= 0) {
                if (d == -1) {
                    d = 1500;
                } else {
                    d = 2750;
                }
            }
            handler.removeCallbacksAndMessages(delayedMessage);
            handler.sendMessageDelayed(Message.obtain(handler, 0, delayedMessage), (long) d);
        }
    }

    public void addLocaleParams(HashMap hashMap) {
        // Always adds the provider's locale under ln; the stored language goes under dln only when
        // StringUtils reports it non-empty, so an unset value adds no key.
        hashMap.put("ln", ((AppInfoProvider) this.secondary).getLocale());
        String k = ((KeyValueStore) ((ConfigHolder) this.primary).store).get("language");
        if (StringUtils.isNotEmpty(k)) {
            hashMap.put("dln", k);
        }
    }

    public boolean checkNetworkPermission(Context context) {
        // Checks ACCESS_NETWORK_STATE once and caches the Boolean in tertiary; while it is denied
        // the debug message is logged on every call if DEBUG logging is enabled.
        if (((Boolean) this.tertiary) == null) {
            this.tertiary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.tertiary).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.tertiary).booleanValue();
    }

    public boolean checkWakeLockPermission(Context context) {
        // Same caching pattern for WAKE_LOCK, stored in secondary.
        if (((Boolean) this.secondary) == null) {
            this.secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.secondary).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.secondary).booleanValue();
    }

    public boolean isCurrentTarget(ViewTarget viewTarget) {
        DelayedMessage delayedMessage = (DelayedMessage) this.tertiary;
        // True only when a current message exists and its weak reference still points at this
        // exact target; a null target never matches.
        return delayedMessage != null && viewTarget != null && delayedMessage.target.get() == viewTarget;
    }

    public void pauseTarget(ViewTarget viewTarget) {
        // Runs under the primary lock shared with resumeTarget; marking the current message paused
        // and cancelling its pending message keeps it from firing, and a second pause is a no-op.
        synchronized (this.primary) {
            if (isCurrentTarget(viewTarget)) {
                DelayedMessage delayedMessage = (DelayedMessage) this.tertiary;
                if (!delayedMessage.paused) {
                    delayedMessage.paused = true;
                    ((Handler) this.secondary).removeCallbacksAndMessages(delayedMessage);
                }
            }
        }
    }

    public void postToBackground(Runnable runnable) {
        ((MultiTaskHelper) this.secondary).submitRunnable(new TaskRunnable3(this, runnable, false, 8));
    }

    public synchronized void registerListener(Request2 request2, ListenerRequest listenerRequest) {
        // Replacing an entry for the same request clears the old entry's child and reference, so a
        // later releaseEntry for that old entry returns without re-registering it.
        WeakEntry entry = new WeakEntry(request2, listenerRequest, (ReferenceQueue) this.tertiary);
        WeakEntry previous = (WeakEntry) ((HashMap) this.secondary).put(request2, entry);
        if (previous != null) {
            previous.child = null;
            previous.clear();
        }
    }

    public void releaseEntry(WeakEntry entry) {
        // Drops the map entry under the instance lock, then, only for an active entry whose child
        // is still set, registers a new ListenerRequest with the ListenerRegistry in extra after
        // leaving the lock.
        ChildNode child;
        synchronized (this) {
            ((HashMap) this.secondary).remove(entry.key);
            if (!entry.active || (child = entry.child) == null) {
                return;
            }
        }
        ListenerRequest request = new ListenerRequest(child, true, false, entry.key, (ListenerRegistry) this.extra);
        ((ListenerRegistry) this.extra).register(entry.key, request);
    }

    public void resumeTarget(ViewTarget viewTarget) {
        // Under the same lock as pauseTarget, clears paused and reschedules the current message
        // through scheduleMessage with its stored delay.
        synchronized (this.primary) {
            if (isCurrentTarget(viewTarget)) {
                DelayedMessage delayedMessage = (DelayedMessage) this.tertiary;
                if (delayedMessage.paused) {
                    delayedMessage.paused = false;
                    scheduleMessage(delayedMessage);
                }
            }
        }
    }

    public void runBlocking(Runnable runnable) {
        // Posts the runnable wrapped in SdkTaskRunnable and blocks until the task's state flag
        // turns true. Holding extra keeps only one blocking run in progress at a time, and the
        // loop re-checks the flag so a spurious wakeup does not end the wait early. On interrupt
        // it logs, restores the interrupt status and returns without the task being known
        // complete.
        SdkTaskRunnable task = new SdkTaskRunnable(runnable);
        synchronized (this.extra) {
            post(task);
            synchronized (task.lock) {
                while (!((AtomicBoolean) task.state).get()) {
                    try {
                        task.lock.wait();
                    } catch (InterruptedException e) {
                        HSLogger.d("NotifyingRunnable", "Exception in NotifyingRunnable", e);
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
