// A stand-in for the billing library's BillingClient: it asks BillingService, the stand-in for the
// store's billing service, instead of the store app.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

/**
 * The connection to the store's billing service. Every answer arrives later on the main looper,
 * as the real client's do. The stand-in's work is in memory, so its requests run there too.
 */
public class BillingClient {
    public final Context context;
    public final PurchaseListener updatesListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;

    public BillingClient(PendingPurchasesParams params, Context context, PurchaseListener updatesListener, BillingClientBuilder builder) {
        this.context = context;
        this.updatesListener = updatesListener;
    }

    public BillingClient(PendingPurchasesParams params, Context context, BillingClientBuilder builder) {
        this(params, context, null, builder);
    }

    /**
     * Runs the request on the executor; onTimeout runs instead of waiting longer when it is not
     * done after timeoutMillis. Null when the executor takes no more work.
     */
    public static Future runWithTimeout(Callable request, long timeoutMillis, final Runnable onTimeout, Handler handler, Executor executor) {
        final FutureTask task = new FutureTask(request);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.cancel(true)) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return task;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final Executor getExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                if (!handler.post(command)) {
                    throw new RejectedExecutionException();
                }
            }
        };
    }

    public final boolean isReady() {
        return this.ready;
    }

    /** The result of a request that could not run: the connection is gone or broke. */
    public final BillingResult createErrorResult() {
        return this.ready
                ? new BillingResult(ResultCode.ERROR, "The request failed.")
                : new BillingResult(ResultCode.SERVICE_DISCONNECTED, "The client is not connected.");
    }

    /** The store's own log of failed requests; the stand-in keeps none. */
    public final void sendLogEvent(int reason, int operation, BillingResult result) {
    }

    /** The stand-in service is always there: the connection is ready on the next pass of the looper. */
    public final void startConnection(final ClickAction listener) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(ResultCode.OK, ""));
            }
        });
    }

    public final void endConnection() {
        this.ready = false;
    }

    /**
     * No one can pay here: the flow ends as cancelled, unless a test recorded a purchase of the
     * product in BillingService, which the updates listener then gets as bought.
     */
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result;
        final List purchases;
        Purchase purchase = BillingService.findPurchase(this.context, ((ProductHolder) params.items.get(0)).details.productId);
        if (!this.ready) {
            result = createErrorResult();
            purchases = null;
        } else if (purchase == null) {
            result = new BillingResult(ResultCode.USER_CANCELED, "The stand-in store sells nothing.");
            purchases = null;
        } else {
            result = new BillingResult(ResultCode.OK, "");
            purchases = new ArrayList();
            purchases.add(purchase);
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                updatesListener.onResponse(result, purchases);
            }
        });
        return result;
    }

    /** Answers the details of the products the store knows (ProductDetails); it leaves out others. */
    public final void queryProductDetailsAsync(QueryParams params, final PurchaseListener listener) {
        final BillingResult result;
        final List details = new ArrayList();
        if (this.ready) {
            result = new BillingResult(ResultCode.OK, "");
            for (Object product : params.productList) {
                ProductDetails productDetails = BillingService.getProductDetails(this.context, ((ProductQuery) product).productId);
                if (productDetails != null) {
                    details.add(productDetails);
                }
            }
        } else {
            result = createErrorResult();
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(result, details);
            }
        });
    }

    public final void acknowledgeAsync(AcknowledgeParams params, final CollectionFactory listener) {
        final BillingResult result;
        if (this.ready) {
            BillingService.acknowledge(this.context, params.purchaseToken);
            result = new BillingResult(ResultCode.OK, "");
        } else {
            result = createErrorResult();
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }
}
