/*
 * Runs one of six jobs chosen by kind when called. Kind 0 executes a CustomController action
 * chain, may then launch a default or custom action, and may show an overlay listing recent action
 * logs. Kinds 1 to 5 drive BillingClientImpl's service connection: kind 1 returns a response
 * Bundle for two strings, 2 acknowledges and 3 consumes a purchase token, 4 queries product
 * details in batches, and 5 (the default branch) pages through owned purchases. The untyped
 * primary, secondary and tertiary fields carry each job's arguments, and which slot holds what
 * depends on the constructor used. Every billing branch reads the service reference under
 * serviceLock and, except kind 1, reports through a listener and returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.internal.play_billing.zzar;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.ActionLog;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetailsTask implements Callable {
    /**
     * Selects the branch taken by call(): the first constructor fixes it at 0, the second at 5,
     * and the third stores whatever int the caller passes, so any value outside 0 to 4 falls into
     * the default branch.
     */
    public final int kind;
    /**
     * Slot contents depend on kind: the CustomController for 0, the BillingClientImpl for 5, and
     * for the third constructor its last object argument (the product query, token holder or
     * second string).
     */
    public final Object primary;
    /**
     * Holds the AccessibilityNodeRecord for kind 0, the ProductDetailsCallback for kind 5, and the
     * BillingClientImpl for every task built by the third constructor.
     */
    public final Object secondary;
    /**
     * Holds the Accessor for kind 0, the product type string for kind 5, and the listener or first
     * string argument for the third constructor.
     */
    public final Object tertiary;

    /**
     * Builds a kind-0 task; call() runs the chain on the record with the controller and reads
     * settings and service from the Accessor's owner.
     */
    public ProductDetailsTask(CustomController customController, AccessibilityNodeRecord accessibilityNodeRecord, Accessor accessor) {
        this.kind = 0;
        this.primary = customController;
        this.secondary = accessibilityNodeRecord;
        this.tertiary = accessor;
    }

    /**
     * Builds the kind-5 owned-purchases task; Objects.requireNonNull throws NullPointerException
     * before primary is set, so a null client makes construction fail.
     */
    public ProductDetailsTask(BillingClientImpl billingClientImpl, ProductDetailsCallback productDetailsCallback, String str) {
        this.kind = 5;
        this.secondary = productDetailsCallback;
        this.tertiary = str;
        Objects.requireNonNull(billingClientImpl);
        this.primary = billingClientImpl;
    }

    /**
     * Note the slot order differs from the second constructor: the client goes into secondary, obj
     * into tertiary and obj2 into primary, which is the layout the kind 1 to 4 branches of call()
     * cast back.
     */
    public ProductDetailsTask(BillingClientImpl billingClientImpl, Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = billingClientImpl;
        this.tertiary = obj;
        this.primary = obj2;
    }

    /**
     * Queries product details for every item in the ProductQuery, sending them in batches and
     * concatenating each batch's details and unfetched entries. Whatever the outcome, it calls the
     * listener exactly once with a result and two lists, then returns null; any failing batch
     * replaces the whole result with the error from productDetailsError, discarding batches
     * already gathered.
     */
    private final Object queryProductDetails() {
        BillingClientImpl billingClientImpl = (BillingClientImpl) this.secondary;
        ProductDetailsListener productDetailsListener = (ProductDetailsListener) this.tertiary;
        ProductQuery productQuery = (ProductQuery) this.primary;
        // A client that is not ready reports SERVICE_DISCONNECTED with two empty lists without
        // touching the service.
        if (!billingClientImpl.isReady(ClientFeature.CORE)) {
            BillingStatusCode billingStatusCode = BillingStatusCode.SERVICE_CONNECTION_NOT_READY;
            DebugResponse debugResponse = BillingResultFactory.SERVICE_DISCONNECTED;
            billingClientImpl.logFailure(billingStatusCode, 7, debugResponse);
            EmptyListHolder emptyListHolder = EmptyListSource.DEFAULT;
            EmptyList emptyList = EmptyList.INSTANCE;
            productDetailsListener.onProductDetailsResponse(debugResponse, new MultiHolder2(21, emptyList, emptyList, false));
            return null;
        }
        // The flag stops the query before any service call when product details are unsupported,
        // again answering with empty lists.
        if (!billingClientImpl.productDetailsSupported) {
            int i = BillingUtils.STATE;
            Log.isLoggable("BillingClient", 5);
            BillingStatusCode billingStatusCode2 = BillingStatusCode.PRODUCT_DETAILS_NOT_SUPPORTED;
            DebugResponse debugResponse2 = BillingResultFactory.FEATURE_NOT_SUPPORTED;
            billingClientImpl.logFailure(billingStatusCode2, 7, debugResponse2);
            EmptyListHolder emptyListHolder2 = EmptyListSource.DEFAULT;
            EmptyList emptyList2 = EmptyList.INSTANCE;
            productDetailsListener.onProductDetailsResponse(debugResponse2, new MultiHolder2(21, emptyList2, emptyList2, false));
            return null;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Takes the product type from the first item and sends it for every batch, so the product
        // list must be non-empty (get(0) throws otherwise) and mixed types are all queried under
        // the first item's type.
        String str = ((ProductQueryItem) productQuery.products.get(0)).productType;
        List list = productQuery.products;
        int size = list.size();
        int i2 = 0;
        ProductQueryResult productQueryResult;
        // Products are queried in batches of 20
        chunks:
        while (true) {
            // Reached only when every batch succeeded; the result carries code 0, an empty debug
            // message and the accumulated lists.
            if (i2 >= size) {
                productQueryResult = new ProductQueryResult(0, "", arrayList, arrayList2);
                break;
            }
            // Batch bounds, worked: with 45 products the loop sends indices 0 to 19, then 20 to
            // 39, then 40 to 44, since the end is clamped to size.
            int i3 = i2 + 20;
            List subList = list.subList(i2, i3 > size ? size : i3);
            // The sublist is copied because subList is a view of the query's list; the copy is
            // both read for ids and passed into the extra params.
            ArrayList arrayList3 = new ArrayList(subList);
            ArrayList<String> arrayList4 = new ArrayList<>();
            int size2 = arrayList3.size();
            for (int i4 = 0; i4 < size2; i4++) {
                arrayList4.add(((ProductQueryItem) arrayList3.get(i4)).productId);
            }
            // The request bundle carries only this batch's product ids under ITEM_ID_LIST plus the
            // library version string.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", arrayList4);
            bundle.putString("playBillingLibraryVersion", billingClientImpl.libraryVersion);
            Bundle bundle2;
            try {
                zzar zzarVar;
                // The service reference is read under serviceLock and then used outside it; a null
                // reference means the connection was reset and ends the query.
                synchronized (billingClientImpl.serviceLock) {
                    zzarVar = billingClientImpl.service;
                }
                if (zzarVar == null) {
                    productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.SERVICE_RESET_TO_NULL, null);
                    break;
                }
                if (billingClientImpl.apiLevel19Supported) {
                    billingClientImpl.config.getClass();
                }
                billingClientImpl.ensureState();
                billingClientImpl.ensureState();
                billingClientImpl.ensureState();
                billingClientImpl.ensureState();
                DefaultTimeSource defaultTimeSource = new DefaultTimeSource();
                // The API version argument is 20 when apiLevel20Supported is set, else 17; the
                // extra params are built from the session id, this batch's items, a fresh time
                // source and the client start time.
                bundle2 = zzarVar.zzj(billingClientImpl.apiLevel20Supported ? 20 : 17, billingClientImpl.context.getPackageName(), str, bundle,
                        BillingUtils.buildExtraParams(billingClientImpl.sessionId, arrayList3, defaultTimeSource, billingClientImpl.startTime));
            } catch (DeadObjectException e3) {
                productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.GET_SKU_DETAILS_SERVICE_CALL_EXCEPTION, e3);
                break;
            } catch (Exception e4) {
                productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.ERROR, BillingStatusCode.GET_SKU_DETAILS_SERVICE_CALL_EXCEPTION, e4);
                break;
            }
            // A null reply bundle ends the query with a NULL_RESULT error.
            if (bundle2 == null) {
                productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.NULL_RESULT, BillingStatusCode.NULL_BUNDLE_FROM_GET_SKU_DETAILS_SERVICE_CALL, null);
                break;
            }
            // Without DETAILS_LIST the reply's own response code is passed through when non-zero;
            // a zero code with no list is inconsistent, so it is turned into a code-6 result
            // carrying the reply's debug message.
            if (!bundle2.containsKey("DETAILS_LIST")) {
                int responseCode = BillingUtils.getResponseCode("BillingClient", bundle2);
                String str3 = BillingUtils.getDebugMessage("BillingClient", bundle2);
                if (responseCode != 0) {
                    DebugResponse failure = BillingResultFactory.create(responseCode, str3);
                    BillingStatusCode billingStatusCode3 = BillingStatusCode.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                    BillingLogger.withResponseCode(responseCode, "getSkuDetails() failed for queryProductDetailsAsync. Response code: ");
                    productQueryResult = billingClientImpl.productDetailsError(failure, billingStatusCode3, null);
                } else {
                    productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.create(6, str3), BillingStatusCode.MISSING_DETAILS_LIST_IN_GET_SKU_DETAILS_RESPONSE, null);
                }
                break;
            }
            // The key can exist yet map to null, which gets its own NULL_RESULT status distinct
            // from the missing-key case.
            ArrayList<String> stringArrayList = bundle2.getStringArrayList("DETAILS_LIST");
            if (stringArrayList == null) {
                productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.NULL_RESULT, BillingStatusCode.NULL_DETAILS_LIST_IN_GET_SKU_DETAILS_RESPONSE, null);
                break;
            }
            ArrayList arrayList5 = new ArrayList();
            int size3 = stringArrayList.size();
            // Each entry is a JSON string; a single entry that fails to parse aborts the whole
            // query through the labelled break, not just this batch.
            for (int i6 = 0; i6 < size3; i6++) {
                String str4 = stringArrayList.get(i6);
                ProductDetails productDetails;
                try {
                    productDetails = new ProductDetails(str4);
                } catch (JSONException e) {
                    productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.create(6, "Error trying to decode SkuDetails."), BillingStatusCode.ERROR_DECODING_SKU_DETAILS, e);
                    break chunks;
                }
                BillingUtils.logVerbose("BillingClient", "Got product details: ".concat(productDetails.toString()));
                arrayList5.add(productDetails);
            }
            // The reply may list unfetched products itself; when it does not, they are derived
            // below from what was requested.
            ArrayList<String> stringArrayList2 = bundle2.getStringArrayList("UNFETCHED_PRODUCT_LIST");
            new ArrayList();
            ArrayList arrayList7;
            try {
                arrayList7 = new ArrayList();
                // A reply-supplied list is trusted as is, and each string must parse as an
                // UnfetchedProduct or the whole query ends with a decode error.
                if (stringArrayList2 != null) {
                    int size4 = stringArrayList2.size();
                    for (int i7 = 0; i7 < size4; i7++) {
                        String str5 = stringArrayList2.get(i7);
                        UnfetchedProduct unfetchedProduct = new UnfetchedProduct(str5);
                        BillingUtils.logVerbose("BillingClient", "Got unfetchedProduct: ".concat(unfetchedProduct.toString()));
                        arrayList7.add(unfetchedProduct);
                    }
                } else {
                    // Each requested item is matched against the returned details by both id and
                    // type, a linear scan per item. Example: a batch asking for A and B whose
                    // reply holds details only for A yields one synthesized unfetched entry for B
                    // with statusCode 0.
                    int size5 = arrayList3.size();
                    for (int i8 = 0; i8 < size5; i8++) {
                        ProductQueryItem productQueryItem = (ProductQueryItem) arrayList3.get(i8);
                        int size6 = arrayList5.size();
                        boolean z = false;
                        int i9 = 0;
                        while (true) {
                            if (i9 < size6) {
                                ProductDetails productDetails2 = (ProductDetails) arrayList5.get(i9);
                                if (productQueryItem.productId.equals(productDetails2.productId) && productQueryItem.productType.equals(productDetails2.productType)) {
                                    z = true;
                                    break;
                                }
                                i9++;
                            } else {
                                break;
                            }
                        }
                        // Requested products without returned details are reported as unfetched
                        if (!z) {
                            // The synthesized entry is a JSON string with productId, type and
                            // statusCode, parsed back through the same UnfetchedProduct
                            // constructor used for reply entries.
                            String str6 = new JSONObject().put("productId", productQueryItem.productId).put("type", productQueryItem.productType).put("statusCode", 0).toString();
                            arrayList7.add(new UnfetchedProduct(str6));
                        }
                    }
                }
            } catch (JSONException e2) {
                productQueryResult = billingClientImpl.productDetailsError(BillingResultFactory.create(6, "Error trying to decode SkuDetails."), BillingStatusCode.ERROR_DECODING_SKU_DETAILS, e2);
                break;
            }
            // A batch's results are merged only after the whole batch succeeded, so the lists
            // never hold a partial batch.
            arrayList.addAll(arrayList5);
            arrayList2.addAll(arrayList7);
            // i2 jumps to the unclamped end, so after the last short batch it is at least size and
            // the check at the loop top finishes.
            i2 = i3;
        }
        // The listener's result is rebuilt from the response code and debug message of whichever
        // result ended the loop, paired with that result's two lists.
        DebugResponse result = BillingResultFactory.create(productQueryResult.responseCode, (String) productQueryResult.debugMessage);
        productDetailsListener.onProductDetailsResponse(result, new MultiHolder2(21, (ArrayList) productQueryResult.productDetailsList, (ArrayList) productQueryResult.unfetchedProducts, false));
        return null;
    }

    /**
     * Dispatches on kind; kind 0 returns the chain's Integer, kind 1 returns a Bundle, and every
     * other branch reports through a listener and returns null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The chain result is unboxed on the next line, so a null Integer from
                // executeActionChain would throw NullPointerException there.
                Integer integer = ((CustomController) this.primary).executeActionChain((AccessibilityNodeRecord) this.secondary);
                int intValue = integer;
                // Preferences, service and the other controller state below come from the
                // Accessor's owner, not from the controller held in primary.
                CustomController customController = (CustomController) ((Accessor) this.tertiary).owner;
                AllPref allPref = customController.prefs;
                AccessibleService accessibleService = customController.service;
                // Code 1 is the only result that triggers a follow-up action.
                if (intValue == 1) {
                    // The default action is looked up by the current app's package name and this
                    // controller's action number; the AtomicReference lets the tasks handed to
                    // runByKey share and replace the value.
                    final AtomicReference atomicReference = new AtomicReference(allPref.getActionPref().getAppActionDefaultAction(customController.eventBus.getCurrentApp().packageName, customController.actionNumber));
                    // Null and the literal "NONE" both mean no default action is configured for
                    // this app.
                    if (atomicReference.get() != null && !((String) atomicReference.get()).equals("NONE")) {
                        // Both an ActionTask and a TaskRunnable get the same reference under the
                        // "app_default_action" key; which one runs is decided inside runByKey.
                        ExperimentBuckets.runByKey("app_default_action", new ActionTask(customController, atomicReference, intValue, 2), new TaskRunnable(customController, 16, atomicReference));
                    }
                    // Checked after runByKey, so it sees whatever value the reference holds by
                    // then; the controller's custom action runs only when no default is set and
                    // the custom action itself is not "NONE".
                    if ((atomicReference.get() == null || ((String) atomicReference.get()).equals("NONE")) && !customController.customAction.equals("NONE")) {
                        ItemInfo itemInfo = ToastUtils.resolveAction(accessibleService, customController.customAction, true);
                        Logger2.tag("CustomController").debug("updateUi code:%s menuAction.action:%s", integer, itemInfo);
                        itemInfo.launch(accessibleService);
                    }
                }
                // The log overlay appears only when the debug log setting is on and the chain
                // returned 0, 1 or 3.
                if (allPref.getMainPref().is(AppSettings.SHOW_DEBUG_LOG) && (intValue == 3 || intValue == 0 || intValue == 1)) {
                    WindowManager windowManager = customController.windowManager;
                    AbstractCollection abstractCollection = customController.pendingActions;
                    // The display size is later passed to showOverlay to size the overlay.
                    Point point = NodeUtils.getDisplaySize(windowManager, customController.displayConfig);
                    int noFlags = AccessibilityNodeUtils.NO_FLAGS;
                    // Runs of consecutive logs that are equal apart from status collapse to the
                    // last one: pending L1, L1 with a new status, then L2 leaves the stack as the
                    // second L1 and L2. On the first entry the previous log is null, so
                    // equalsWithoutStatus(null) must be false or popping an empty Stack throws
                    // EmptyStackException.
                    final Stack stack = new Stack();
                    boolean z = false;
                    ActionLog actionLog = null;
                    // Consecutive logs that only differ in status are collapsed into the latest one
                    for (ActionLog actionLog2 : (AbstractCollection<ActionLog>) abstractCollection) {
                        // Records whether any non-touch-only action finished with result 0; this
                        // decides whether failed entries are hidden below.
                        if (!actionLog2.getAction().isTouchOnlyAction() && actionLog2.getResult() == 0) {
                            z = true;
                        }
                        if (actionLog2.equalsWithoutStatus(actionLog)) {
                            stack.pop();
                        }
                        stack.push(actionLog2);
                        actionLog = actionLog2;
                    }
                    List arrayList;
                    // When at least one such action succeeded, non-touch entries with result -1
                    // are dropped from the list; touch-only entries are always kept. Stack
                    // iterates from bottom to top, so the list keeps the pending order.
                    if (z) {
                        arrayList = new ArrayList();
                        for (ActionLog actionLog3 : (Stack<ActionLog>) stack) {
                            if (actionLog3.getAction().isTouchOnlyAction() || actionLog3.getResult() != -1) {
                                arrayList.add(actionLog3);
                            }
                        }
                    } else {
                        // Without a successful non-touch action every collapsed entry is shown,
                        // copied out of the stack.
                        arrayList = new ArrayList(stack);
                    }
                    // The seven gesture labels are resolved from the themed context and handed to
                    // the adapter as one array, so their order here is what the adapter receives.
                    String[] strArr = new String[7];
                    Context themedContext = AppUtil.themedContext(accessibleService);
                    strArr[0] = themedContext.getString(StringIds.type_click);
                    strArr[1] = themedContext.getString(StringIds.long_click);
                    strArr[2] = themedContext.getString(StringIds.swipe_top);
                    strArr[3] = themedContext.getString(StringIds.swipe_bottom);
                    strArr[4] = themedContext.getString(StringIds.swipe_right);
                    strArr[5] = themedContext.getString(StringIds.swipe_left);
                    strArr[6] = themedContext.getString(StringIds.swipe_custom);
                    ActionListAdapter actionListAdapter = new ActionListAdapter(themedContext, arrayList, themedContext, accessibleService, strArr, 0);
                    // Inflated with a null parent because the view is attached by hand to the
                    // dialog's content container afterwards.
                    View inflate = ((LayoutInflater) themedContext.getSystemService("layout_inflater")).inflate(LayoutResources.dialog_list_logs, null);
                    ListView listView = (ListView) inflate.findViewById(ViewIds4.lv_logs);
                    listView.setAdapter(actionListAdapter);
                    // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, allowing one selected row at a
                    // time.
                    listView.setChoiceMode(1);
                    Analytics holder = new Analytics(themedContext, windowManager);
                    holder.showSubtitle(themedContext.getString(StringResources.action_log_title));
                    // The empty-state title depends on the raw pending collection, so a non-empty
                    // collection whose entries were all filtered out shows no such title.
                    if (abstractCollection.size() == 0) {
                        holder.showTitle(themedContext.getString(StringResources.no_action_could_be_found_for_the_current_screen));
                    }
                    ((LogDialogViews) holder.third).contentContainer.addView(inflate);
                    ((LogDialogViews) holder.third).contentContainer.setVisibility(0);
                    // The primary button closes the dialog through CloseListener bound to the same
                    // holder.
                    holder.showPrimaryAction(themedContext.getString(StringResources.close), new CloseListener(holder, 0));
                    String closeAndDisableText = themedContext.getString(StringResources.close_and_disable_log_recording);
                    // The secondary button, labelled close and disable log recording, gets a
                    // listener built from the service and the holder.
                    MenuActionClickListener menuActionClickListener = new MenuActionClickListener(accessibleService, 0, holder);
                    ((LogDialogViews) holder.third).secondaryButton.setText(closeAndDisableText);
                    ((LogDialogViews) holder.third).secondaryButton.setOnClickListener(menuActionClickListener);
                    ((LogDialogViews) holder.third).secondaryButtonContainer.setVisibility(0);
                    // A transparent divider 5 pixels high spaces the rows apart without drawing a
                    // line.
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(5);
                    // The overlay is shown last, after all content and buttons are in place, using
                    // the display size computed above.
                    holder.showOverlay(point);
                }
                // The chain's code is returned unchanged whether or not any follow-up action or
                // overlay ran.
                return integer;
            case 1:
                // Returns the service's response Bundle directly rather than calling a listener;
                // tertiary and primary supply the two string arguments passed after the package
                // name.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.secondary;
                String str = (String) this.tertiary;
                String str2 = (String) this.primary;
                try {
                    zzar zzarVar;
                    synchronized (billingClientImpl.serviceLock) {
                        zzarVar = billingClientImpl.service;
                    }
                    // A null service yields an error bundle built from SERVICE_DISCONNECTED
                    // instead of an exception.
                    return zzarVar == null ? BillingUtils.errorBundle(BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.SERVICE_RESET_TO_NULL) : zzarVar.zzf(3, billingClientImpl.context.getPackageName(), str, str2, null);
                } catch (DeadObjectException e) {
                    BillingStatusCode billingStatusCode = BillingStatusCode.LAUNCH_BILLING_FLOW_EXCEPTION;
                    String details = ExceptionUtils.describe(e);
                    Bundle errorBundle = BillingUtils.errorBundle(BillingResultFactory.SERVICE_DISCONNECTED, billingStatusCode);
                    // Both catch paths add the exception description under ADDITIONAL_LOG_DETAILS
                    // only when describe returns non-null; a DeadObjectException maps to
                    // SERVICE_DISCONNECTED, anything else to ERROR.
                    if (details != null) {
                        errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
                    }
                    return errorBundle;
                } catch (Exception e2) {
                    BillingStatusCode billingStatusCode2 = BillingStatusCode.LAUNCH_BILLING_FLOW_EXCEPTION;
                    String details2 = ExceptionUtils.describe(e2);
                    Bundle errorBundle2 = BillingUtils.errorBundle(BillingResultFactory.ERROR, billingStatusCode2);
                    if (details2 != null) {
                        errorBundle2.putString("ADDITIONAL_LOG_DETAILS", details2);
                    }
                    return errorBundle2;
                }
            case 2:
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) this.secondary;
                // For acknowledge, tertiary is the listener and primary's text field is the
                // purchase token.
                AcknowledgeListener acknowledgeListener = (AcknowledgeListener) this.tertiary;
                ExactTextMatcher exactTextMatcher = (ExactTextMatcher) this.primary;
                Bundle bundle6;
                // Checks run in a fixed order, each answering the listener once and returning:
                // client ready, token non-empty, apiLevel9Supported set, then service non-null.
                // Only after all pass is the service called.
                try {
                    if (!billingClientImpl2.isReady(ClientFeature.CORE)) {
                        BillingStatusCode billingStatusCode3 = BillingStatusCode.SERVICE_CONNECTION_NOT_READY;
                        DebugResponse debugResponse = BillingResultFactory.SERVICE_DISCONNECTED;
                        billingClientImpl2.logFailure(billingStatusCode3, 3, debugResponse);
                        acknowledgeListener.onAcknowledgeResponse(debugResponse);
                        return null;
                    }
                    if (TextUtils.isEmpty(exactTextMatcher.text)) {
                        int i10 = BillingUtils.STATE;
                        Log.isLoggable("BillingClient", 5);
                        BillingStatusCode billingStatusCode4 = BillingStatusCode.EMPTY_PURCHASE_TOKEN;
                        DebugResponse debugResponse2 = BillingResultFactory.EMPTY_TOKEN;
                        billingClientImpl2.logFailure(billingStatusCode4, 3, debugResponse2);
                        acknowledgeListener.onAcknowledgeResponse(debugResponse2);
                        return null;
                    }
                    if (!billingClientImpl2.apiLevel9Supported) {
                        BillingStatusCode billingStatusCode5 = BillingStatusCode.API_VERSION_NOT_V9;
                        DebugResponse debugResponse3 = BillingResultFactory.API_NOT_SUPPORTED;
                        billingClientImpl2.logFailure(billingStatusCode5, 3, debugResponse3);
                        acknowledgeListener.onAcknowledgeResponse(debugResponse3);
                        return null;
                    }
                    zzar zzarVar2;
                    synchronized (billingClientImpl2.serviceLock) {
                        zzarVar2 = billingClientImpl2.service;
                    }
                    if (zzarVar2 == null) {
                        billingClientImpl2.acknowledgeError(acknowledgeListener, BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.SERVICE_RESET_TO_NULL, null);
                        return null;
                    }
                    String packageName2 = billingClientImpl2.context.getPackageName();
                    String str7 = exactTextMatcher.text;
                    String str8 = billingClientImpl2.sessionId;
                    long j2 = billingClientImpl2.startTime;
                    int i11 = BillingUtils.STATE;
                    // The extra bundle holds only the session id and start time added by
                    // putSessionInfo.
                    Bundle bundle2 = new Bundle();
                    BillingUtils.putSessionInfo(bundle2, str8, j2);
                    bundle6 = zzarVar2.zzd(9, packageName2, str7, bundle2);
                } catch (DeadObjectException e3) {
                    billingClientImpl2.acknowledgeError(acknowledgeListener, BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, e3);
                    return null;
                } catch (Exception e4) {
                    billingClientImpl2.acknowledgeError(acknowledgeListener, BillingResultFactory.ERROR, BillingStatusCode.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, e4);
                    return null;
                }
                // The listener's result is built from the reply's response code and debug message,
                // whatever the code is; no error logging happens on a non-zero code here.
                acknowledgeListener.onAcknowledgeResponse(BillingResultFactory.create(BillingUtils.getResponseCode("BillingClient", bundle6), BillingUtils.getDebugMessage("BillingClient", bundle6)));
                return null;
            case 3:
                BillingClientImpl billingClientImpl3 = (BillingClientImpl) this.secondary;
                ConsumeListener consumeListener = (ConsumeListener) this.tertiary;
                ExactTextMatcher exactTextMatcher2 = (ExactTextMatcher) this.primary;
                // This readiness check sits outside the try, so only the service section below has
                // its exceptions turned into consume errors.
                if (!billingClientImpl3.isReady(ClientFeature.CORE)) {
                    BillingStatusCode billingStatusCode7 = BillingStatusCode.SERVICE_CONNECTION_NOT_READY;
                    DebugResponse debugResponse4 = BillingResultFactory.SERVICE_DISCONNECTED;
                    billingClientImpl3.logFailure(billingStatusCode7, 4, debugResponse4);
                    consumeListener.onConsumeResponse(debugResponse4);
                    return null;
                }
                String str10 = exactTextMatcher2.text;
                try {
                    // The token is logged before the service is touched, so it appears even when
                    // the call later fails.
                    BillingUtils.logVerbose("BillingClient", "Consuming purchase with token: ".concat(str10));
                    zzar zzarVar3;
                    synchronized (billingClientImpl3.serviceLock) {
                        zzarVar3 = billingClientImpl3.service;
                    }
                    if (zzarVar3 == null) {
                        billingClientImpl3.consumeError(consumeListener, BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.SERVICE_RESET_TO_NULL, null);
                        return null;
                    }
                    boolean apiLevel9Supported = billingClientImpl3.apiLevel9Supported;
                    Context context = billingClientImpl3.context;
                    int responseCode2;
                    String debugMessage2;
                    // With apiLevel9Supported the bundle-based call is used; inside this branch
                    // the same flag is read again, so session info is always added.
                    if (apiLevel9Supported) {
                        String packageName3 = context.getPackageName();
                        boolean withSessionInfo = billingClientImpl3.apiLevel9Supported;
                        String str11 = billingClientImpl3.sessionId;
                        long j3 = billingClientImpl3.startTime;
                        Bundle bundle3 = new Bundle();
                        if (withSessionInfo) {
                            BillingUtils.putSessionInfo(bundle3, str11, j3);
                        }
                        Bundle consumeBundle = zzarVar3.zze(9, packageName3, str10, bundle3);
                        // Bundle.getInt returns 0 when the key is absent, so a reply with no
                        // RESPONSE_CODE counts as success below.
                        responseCode2 = consumeBundle.getInt("RESPONSE_CODE");
                        debugMessage2 = BillingUtils.getDebugMessage("BillingClient", consumeBundle);
                    } else {
                        // Without the API 9 flag the older call returns only an int code, so the
                        // debug message stays empty.
                        responseCode2 = zzarVar3.zza(3, context.getPackageName(), str10);
                        debugMessage2 = "";
                    }
                    DebugResponse consumeResult = BillingResultFactory.create(responseCode2, debugMessage2);
                    // Code 0 is the only success; the listener then gets the result directly,
                    // while other codes go through consumeError with that same result.
                    if (responseCode2 == 0) {
                        BillingUtils.logVerbose("BillingClient", "Successfully consumed purchase.");
                        consumeListener.onConsumeResponse(consumeResult);
                        return null;
                    }
                    BillingStatusCode billingStatusCode8 = BillingStatusCode.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                    BillingLogger.withResponseCode(responseCode2, "Error consuming purchase with token. Response code: ");
                    billingClientImpl3.consumeError(consumeListener, consumeResult, billingStatusCode8, null);
                    return null;
                } catch (DeadObjectException e5) {
                    billingClientImpl3.consumeError(consumeListener, BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.CONSUME_PURCHASE_SERVICE_CALL_EXCEPTION, e5);
                    return null;
                } catch (Exception e6) {
                    billingClientImpl3.consumeError(consumeListener, BillingResultFactory.ERROR, BillingStatusCode.CONSUME_PURCHASE_SERVICE_CALL_EXCEPTION, e6);
                    return null;
                }
            case 4:
                return queryProductDetails();
            default:
                // Owned-purchases query: primary is the client, secondary the callback, tertiary
                // the product type; the callback always receives a list, empty on early failure.
                BillingClientImpl billingClientImpl4 = (BillingClientImpl) this.primary;
                if (!billingClientImpl4.isReady(ClientFeature.CORE)) {
                    BillingStatusCode billingStatusCode9 = BillingStatusCode.SERVICE_CONNECTION_NOT_READY;
                    DebugResponse debugResponse5 = BillingResultFactory.SERVICE_DISCONNECTED;
                    billingClientImpl4.logFailure(billingStatusCode9, 9, debugResponse5);
                    ProductDetailsCallback productDetailsCallback = (ProductDetailsCallback) this.secondary;
                    EmptyListHolder emptyListHolder3 = EmptyListSource.DEFAULT;
                    productDetailsCallback.onResponse(debugResponse5, EmptyList.INSTANCE);
                    return null;
                }
                String str12 = (String) this.tertiary;
                // An empty or null product type is rejected before any service call with
                // EMPTY_PRODUCT_TYPE.
                if (TextUtils.isEmpty(str12)) {
                    int i12 = BillingUtils.STATE;
                    Log.isLoggable("BillingClient", 5);
                    BillingStatusCode billingStatusCode10 = BillingStatusCode.EMPTY_PRODUCT_TYPE;
                    DebugResponse debugResponse6 = BillingResultFactory.EMPTY_PRODUCT_TYPE;
                    billingClientImpl4.logFailure(billingStatusCode10, 9, debugResponse6);
                    ProductDetailsCallback productDetailsCallback2 = (ProductDetailsCallback) this.secondary;
                    EmptyListHolder emptyListHolder4 = EmptyListSource.DEFAULT;
                    productDetailsCallback2.onResponse(debugResponse6, EmptyList.INSTANCE);
                    return null;
                }
                BillingUtils.logVerbose("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(str12)));
                ArrayList arrayList8 = new ArrayList();
                // The API 9 flag decides both the pending-purchases extra below and which service
                // call is made per page.
                boolean z2 = billingClientImpl4.apiLevel9Supported;
                billingClientImpl4.config.getClass();
                billingClientImpl4.config.getClass();
                long j4 = billingClientImpl4.startTime;
                Bundle bundle4 = new Bundle();
                BillingUtils.putSessionInfo(bundle4, billingClientImpl4.sessionId, j4);
                // enablePendingPurchases is added only with API 9 support; the bundle is built
                // once and reused for every page.
                if (z2) {
                    bundle4.putBoolean("enablePendingPurchases", true);
                }
                // The continuation token starts null so the first page is requested from the
                // beginning; each later page passes the token from the previous reply.
                String str13 = null;
                PurchasesResult purchasesResult;
                // Pages through owned items until no continuation token is returned
                purchasesLoop:
                while (true) {
                    Bundle bundle5;
                    try {
                        zzar zzarVar4;
                        synchronized (billingClientImpl4.serviceLock) {
                            zzarVar4 = billingClientImpl4.service;
                        }
                        if (zzarVar4 == null) {
                            purchasesResult = billingClientImpl4.purchasesError(BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.SERVICE_RESET_TO_NULL, null);
                            break;
                        }
                        // Without API 9 support the older call takes no extras bundle; otherwise
                        // the version is the highest flag set, e.g. apiLevel24Supported without
                        // apiLevel26Supported gives 24, and no higher flag gives 9.
                        if (!billingClientImpl4.apiLevel9Supported) {
                            bundle5 = zzarVar4.zzh(3, billingClientImpl4.context.getPackageName(), str12, str13);
                        } else {
                            bundle5 = zzarVar4.zzi(billingClientImpl4.apiLevel26Supported ? 26 : billingClientImpl4.apiLevel24Supported ? 24 : billingClientImpl4.apiLevel19Supported ? 19 : 9,
                                    billingClientImpl4.context.getPackageName(), str12, str13, bundle4);
                        }
                    } catch (DeadObjectException e8) {
                        purchasesResult = billingClientImpl4.purchasesError(BillingResultFactory.SERVICE_DISCONNECTED, BillingStatusCode.GET_PURCHASE_SERVICE_CALL_EXCEPTION, e8);
                        break;
                    } catch (Exception e9) {
                        purchasesResult = billingClientImpl4.purchasesError(BillingResultFactory.ERROR, BillingStatusCode.GET_PURCHASE_SERVICE_CALL_EXCEPTION, e9);
                        break;
                    }
                    DebugResponse errorResult = BillingResultFactory.ERROR;
                    BillingStatusCode billingStatusCode11;
                    DebugResponse pageResult;
                    // Every check below picks a status code and a page result; only the
                    // all-lists-present path assigns BillingResultFactory.OK.
                    if (bundle5 == null) {
                        Log.isLoggable("BillingClient", 5);
                        billingStatusCode11 = BillingStatusCode.NULL_OWNED_ITEMS_LIST;
                        pageResult = errorResult;
                    } else {
                        // A non-zero reply code keeps the built result carrying that code and
                        // message, which is then reported as the error.
                        int responseCode3 = BillingUtils.getResponseCode("BillingClient", bundle5);
                        String debugMessage3 = BillingUtils.getDebugMessage("BillingClient", bundle5);
                        BillingResultBuilder billingResultBuilder = DebugResponse.createDefault();
                        billingResultBuilder.responseCode = responseCode3;
                        billingResultBuilder.debugMessage = debugMessage3;
                        pageResult = billingResultBuilder.build();
                        if (responseCode3 != 0) {
                            Log.isLoggable("BillingClient", 5);
                            billingStatusCode11 = BillingStatusCode.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                        } else if (bundle5.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                && bundle5.containsKey("INAPP_PURCHASE_DATA_LIST")
                                && bundle5.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList<String> stringArrayList3 = bundle5.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> stringArrayList4 = bundle5.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> stringArrayList5 = bundle5.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (stringArrayList3 == null) {
                                Log.isLoggable("BillingClient", 5);
                                billingStatusCode11 = BillingStatusCode.NULL_SKUS_LIST;
                                pageResult = errorResult;
                            } else if (stringArrayList4 == null) {
                                Log.isLoggable("BillingClient", 5);
                                billingStatusCode11 = BillingStatusCode.NULL_PURCHASES_LIST;
                                pageResult = errorResult;
                            } else if (stringArrayList5 != null) {
                                pageResult = BillingResultFactory.OK;
                                billingStatusCode11 = BillingStatusCode.REASON_UNSPECIFIED;
                            } else {
                                Log.isLoggable("BillingClient", 5);
                                billingStatusCode11 = BillingStatusCode.NULL_SIGNATURES_LIST;
                                pageResult = errorResult;
                            }
                        } else {
                            Log.isLoggable("BillingClient", 5);
                            billingStatusCode11 = BillingStatusCode.MISSING_REQUIRED_PURCHASE_KEY;
                            pageResult = errorResult;
                        }
                    }
                    // Compared by reference: the result is OK only when the success path assigned
                    // the OK constant, so a built result with code 0 never passes this test.
                    if (pageResult != BillingResultFactory.OK) {
                        purchasesResult = billingClientImpl4.purchasesError(pageResult, billingStatusCode11, null);
                        break;
                    }
                    ArrayList<String> itemList = bundle5.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = bundle5.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = bundle5.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean z3 = false;
                    // The three lists are read by the same index, so the item and signature lists
                    // must be at least as long as the data list or get throws.
                    for (int i13 = 0; i13 < dataList.size(); i13++) {
                        String str15 = dataList.get(i13);
                        String str16 = signatureList.get(i13);
                        BillingUtils.logVerbose("BillingClient", "Sku is owned: ".concat(String.valueOf(itemList.get(i13))));
                        Purchase purchase;
                        try {
                            // A purchase that fails JSON parsing ends the whole query through the
                            // labelled break, discarding all pages gathered so far.
                            purchase = new Purchase(str15, str16);
                            billingClientImpl4.purchaseFilter.isEmpty();
                        } catch (JSONException e7) {
                            purchasesResult = billingClientImpl4.purchasesError(BillingResultFactory.ERROR, BillingStatusCode.ERROR_DECODING_PURCHASE_DATA, e7);
                            break purchasesLoop;
                        }
                        // A purchase with an empty token is still kept; the flag causes one
                        // EMPTY_PURCHASE_TOKEN failure log per page, not one per purchase.
                        if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                            Log.isLoggable("BillingClient", 5);
                            z3 = true;
                        }
                        arrayList8.add(purchase);
                    }
                    if (z3) {
                        billingClientImpl4.logFailure(BillingStatusCode.EMPTY_PURCHASE_TOKEN, 9, errorResult);
                    }
                    // A null or empty continuation token marks the last page; the loop then
                    // returns OK with the purchases from every page.
                    str13 = bundle5.getString("INAPP_CONTINUATION_TOKEN");
                    BillingUtils.logVerbose("BillingClient", "Continuation token: ".concat(String.valueOf(str13)));
                    if (TextUtils.isEmpty(str13)) {
                        purchasesResult = new PurchasesResult(BillingResultFactory.OK, 13, arrayList8);
                        break;
                    }
                }
                // Error results may carry no list, so a null list is replaced by the empty list
                // before calling the callback.
                List list2 = (List) purchasesResult.purchases;
                ProductDetailsCallback productDetailsCallback3 = (ProductDetailsCallback) this.secondary;
                DebugResponse finalResult = (DebugResponse) purchasesResult.billingResult;
                if (list2 != null) {
                    productDetailsCallback3.onResponse(finalResult, list2);
                    return null;
                }
                EmptyListHolder emptyListHolder5 = EmptyListSource.DEFAULT;
                productDetailsCallback3.onResponse(finalResult, EmptyList.INSTANCE);
                return null;
        }
    }
}
