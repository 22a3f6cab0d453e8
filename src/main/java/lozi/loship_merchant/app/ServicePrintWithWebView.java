/*
 * Runs a background service that prints order receipts on a connected printer. It renders each
 * receipt's HTML in an invisible overlay WebView and sends a bitmap of that page to the printer.
 * Requests arrive from the event bus or the start intent and go through printOrder, which formats
 * receipt strings, pushes them onto the shared pendingPrints stack and signals
 * printRequestSubject. Each signal runs printNext, which pops one entry, renders, captures and
 * prints it, removes the overlay, and signals again while entries remain. A failed entry is pushed
 * back and tried again, and printer state is posted as PrintStatusEvent on EventBusHolder's
 * subject.
 */
package lozi.loship_merchant.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.PrintStatus;
import lozi.loship_merchant.models.events.PrintStatusEvent;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.print.PrintBillModel;
import lozi.loship_merchant.models.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient2;
import unnamed.LoshipPreferences;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.EventBusHolder;
import unnamed.EventBus;
import unnamed.MerchantOrderApi;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import unnamed.PrinterManager;
import unnamed.ReceiptFormatter;
import unnamed.SchedulerProvider;
import unnamed.TaskExecutor;

public class ServicePrintWithWebView extends Service implements PrinterManager.ConnectionListener {

    /**
     * Holds every subscription the service opens, including each print pipeline; onDestroy clears
     * it so no callback fires after the service is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Each value pushed here makes printNext take one entry from pendingPrints; printNext ignores
     * the Boolean itself, so only the signal matters.
     */
    public BehaviorSubject<Boolean> printRequestSubject = BehaviorSubject.create();//request print item
    /**
     * This is read when the service object is constructed, so LoshipPreferences must already
     * exist, as LoShipApplication.onCreate arranges.
     */
    public LoshipPreferences appSession = LoshipPreferences.requireInstance();
    public PrinterManager printer;
    /**
     * As a stack it prints last in, first out: for PRINT_ORDER_ALL the customer copy is pushed
     * before the kitchen copy, so the kitchen copy is popped and printed first.
     */
    public Stack<String> pendingPrints = new Stack<>();// 1. web/customer, 2. kitchen

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service passes itself as the ConnectionListener, so PrinterManager can call back
        // onConnected.
        printer = new PrinterManager(this, this);
        printer.connect();
        // The window manager is looked up once and captured by the print pipeline, which adds and
        // removes its overlay through it.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Bus events go to onPrintEvent; an error reaching this subscriber is only printed, and it
        // ends the subscription, as it does for any Rx subscriber.
        addDisposable(EventBus.getInstance().observe().compose(SchedulerProvider.applySchedulers()).subscribe(event -> onPrintEvent(event), e -> e.printStackTrace()));
        // This subscription drives the print queue: every signal runs printNext with the captured
        // window manager.
        addDisposable(printRequestSubject.compose(SchedulerProvider.applySchedulers()).subscribe(isNext -> printNext(windowManager, isNext), e -> e.printStackTrace()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are told the printer is gone before it is released; queued prints are dropped,
        // not kept.
        EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.DISCONNECTED));
        printer.disconnect();
        disposables.clear();
        pendingPrints.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start re-checks printer status, even when the intent carries no print request.
        scheduleConnectionCheck();
        // A print asked for with the start: the service may be new and not yet on the bus.
        for (String key : new String[]{"PRINT_ORDER_ALL", "PRINT_ORDER_KITCHEN", "PRINT_ORDER_CUSTOMER"}) {
            // The system may pass a null intent, hence the check. Each key present in the extras
            // queues its own print, so an intent carrying two keys prints both.
            if (intent != null && intent.hasExtra(key)) printOrder(null, (OrderModel) intent.getSerializableExtra(key), key);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds a full-screen tree of ScrollView, LinearLayout and WebView, adds it as an overlay
     * window and loads the HTML. Once the page finishes, the emitter receives the overlay root and
     * the WebView, and the caller must later remove that root from the window manager.
     */
    private void renderHtmlToView(WindowManager windowManager, String html, ObservableEmitter e) throws Exception {
        final ScrollView scrollView = new ScrollView(this);

        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(relativeLayoutParam);
        scrollView.setFillViewport(true);

        LinearLayout linear = new LinearLayout(this);
        linear.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(linear);

        final WebView webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linear.addView(webView);
        // INVISIBLE rather than GONE keeps the WebView in layout, so it gets a real width and
        // height for the capture.
        webView.setVisibility(View.INVISIBLE);

        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, or addView fails;
        // FLAG_NOT_FOCUSABLE keeps key input away from this window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // The gravity of the Overlay top left.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 0;
        // The tree is attached before the page loads, so the page is laid out at window size.
        windowManager.addView(scrollView, params);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // printNext waits a further 300 ms on the main thread after this emission
                    // before capturing.
                    e.onNext(new Pair<View, WebView>(scrollView, webView));
                    e.onComplete();
                } catch (Exception saveException) {
                    e.onError(saveException);
                }

            }
        });
        // The UTF-8 bytes are passed as base64 data, so characters such as '#' or '%' in the
        // markup are not read as URL syntax.
        webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * PrinterManager calls this back; it posts CONNECTED, initializes the printer, then queues a
     * status check that may follow with ERROR.
     */
    @Override
    public void onConnected() {
        EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.CONNECTED));
        printer.initPrinter();
        scheduleConnectionCheck();
    }

    public final void scheduleConnectionCheck() {
        // The status query is handed to TaskExecutor instead of running inline.
        TaskExecutor.getInstance().execute(ServicePrintWithWebView.this::checkPrinterConnection);
    }

    private void checkPrinterConnection() {
        try {
            // Traced: a status of 1 posts only CONNECTED; a status of 0 posts CONNECTED and then
            // ERROR; if getStatus throws, only ERROR is posted.
            int status = printer.getStatus();
            EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.CONNECTED));
            // any status other than 1 is reported as an error
            if (status != 1)
                EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.ERROR));
        } catch (Exception ignored) {
            EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.ERROR));
        }
    }


    /**
     * This is a cold Observable: nothing is built or added to the window until it is subscribed,
     * and each subscription builds a new overlay. The string is the queued receipt, treated as
     * HTML.
     */
    public final Observable<Pair<View, WebView>> createRenderObservable(WindowManager windowManager, String base64) {
        return Observable.create(e -> {
            renderHtmlToView(windowManager, base64, e);
        });
    }


    private void printNext(WindowManager windowManager, Boolean isNextPrint) throws Exception {
        // An empty stack means there is nothing to print, and the signal is dropped.
        if (pendingPrints.isEmpty()) return;
        EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.PRINTING));
        String base64 = pendingPrints.pop();
        // The steps run in order: pop, render to an overlay and WebView pair, wait 300 ms, capture
        // and print, then remove the overlay and post PRINT_DONE. If the capture step fails,
        // doOnError removes the overlay before requeueOnError pushes the entry back.
        addDisposable(createRenderObservable(windowManager, base64)//render to capturing web view to a bitmap
                .delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap(viewWebView -> Observable.wrap(toCapturedBitmaps(viewWebView)).doOnError(t -> windowManager.removeView(viewWebView.first)))//capture into bitmap, then write bytes to printer
                .subscribe(view -> removePrintView(windowManager, view), e -> requeueOnError(base64, e))
        );//finally remove view from window manager
    }

    private ObservableSource<View> toCapturedBitmaps(Pair<View, WebView> viewWebView) throws Exception {
        return createCaptureObservable(viewWebView);
    }

    /**
     * As with rendering, capturing and printing start only when flatMap subscribes.
     */
    public final Observable<View> createCaptureObservable(Pair<View, WebView> viewWebView) {
        return Observable.create(e -> printCapturedBitmaps(viewWebView, e));
    }

    private void printCapturedBitmaps(Pair<View, WebView> viewWebView, ObservableEmitter<View> e) throws Exception {
        try {
            // The logo is scaled to a fixed 264 by 52 pixels without filtering and printed above
            // every receipt.
            Bitmap logoBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_loship), 264, 52, false);
            // The same map goes with both printBitmap calls: alignment 0 and a margin of 5 on each
            // side.
            HashMap<String, Integer> config = new HashMap<>();
            config.put("key_attributes_align", 0);
            config.put("key_attributes_marginleft", 5);
            config.put("key_attributes_marginright", 5);
            Picture picture = viewWebView.second.capturePicture();
            // A zero height means the page has no laid-out content yet; the error removes the
            // overlay and requeues the entry for another attempt.
            if (viewWebView.second.getHeight() == 0) {
                e.onError(new Throwable());
            } else {
                // RGB_565 has no alpha, and a new bitmap starts with every pixel zero, which is
                // black. The canvas is filled white before the picture is drawn, so transparent
                // page areas print blank.
                Bitmap bitmap = Bitmap.createBitmap(viewWebView.second.getWidth(), viewWebView.second.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                picture.draw(canvas);

                printer.printBitmap(logoBitmap, config);
                printer.printBitmap(bitmap, config);
                printer.printText("\n");
                printer.printText("\n");
                printer.printText("\n");
                // The overlay root is emitted, not the WebView, so removePrintView can detach the
                // whole tree.
                e.onNext(viewWebView.first);
                e.onComplete();
            }
        } catch (Exception saveException) {
            e.onError(saveException);
        }
    }

    private void removePrintView(WindowManager windowManager, View windowManagerView) throws Exception {
        // The overlay comes off the window before PRINT_DONE is posted. Signalling again while
        // entries remain is what chains a PRINT_ORDER_ALL pair into two prints from a single
        // request.
        windowManager.removeView(windowManagerView);
        EventBusHolder.getEventSubject().onNext(new PrintStatusEvent(PrintStatus.PRINT_DONE));
        if (!pendingPrints.isEmpty()) printRequestSubject.onNext(true);
    }

    private void requeueOnError(String base64, Throwable exception) throws Exception {
        // The failed entry goes back on top of the stack, so it is tried again at once, before
        // anything queued earlier.
        exception.printStackTrace();
        pendingPrints.push(base64);
        printRequestSubject.onNext(true);
    }

    /**
     * Given an order, it formats and queues receipts only for the stored eatery. Given none, it
     * fetches the order by code and comes back here with the stored print mode as eventKey.
     * eventKey must not be null, because a switch on a null String throws NullPointerException;
     * any key other than the three cases queues nothing.
     */
    public final void printOrder(String code, OrderModel order, String eventKey) {
        if (order != null) {
            int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
            PrintBillModel printBillModel = LoshipPreferences.requireInstance().getPrintBill();

            // An order for another eatery is dropped without notice: with eatery 12 stored, an
            // order for eatery 15 queues nothing.
            if (order.getEateryId() != eateryId) return;

            String customerBase64;
            String kitchenBase64;
            switch (eventKey) {
                case "PRINT_ORDER_ALL":
                    customerBase64 = ReceiptFormatter.configure(
                            printBillModel.getBill(),
                            printBillModel.getHeader(),
                            printBillModel.getOrderLine(),
                            printBillModel.getCustom(),
                            printBillModel.getNote(),
                            printBillModel.getTotalTerm(),
                            printBillModel.getPromotion(),
                            printBillModel.getTotal(),
                            printBillModel.getCommission(),
                            printBillModel.getCommissionVat()
                    ).formatReceipt(order);
                    // The kitchen copy uses the kitchen order-line template and passes empty
                    // strings where the customer copy passes total term, promotion, total and
                    // commission values.
                    kitchenBase64 = ReceiptFormatter.configure(
                            printBillModel.getBill(),
                            printBillModel.getHeader(),
                            printBillModel.getOrderLineKitchen(),
                            printBillModel.getCustom(),
                            printBillModel.getNote(),
                            "",
                            "",
                            "",
                            "",
                            ""
                    ).formatKitchenOrder(order);

                    // One signal covers both entries, because removePrintView signals again while
                    // the stack is not empty.
                    pendingPrints.push(customerBase64);
                    pendingPrints.push(kitchenBase64);
                    printRequestSubject.onNext(true);
                    break;

                case "PRINT_ORDER_KITCHEN":
                    kitchenBase64 = ReceiptFormatter.configure(
                            printBillModel.getBill(),
                            printBillModel.getHeader(),
                            printBillModel.getOrderLineKitchen(),
                            printBillModel.getCustom(),
                            printBillModel.getNote(),
                            "",
                            "",
                            "",
                            "",
                            ""
                    ).formatKitchenOrder(order);

                    pendingPrints.push(kitchenBase64);
                    printRequestSubject.onNext(true);
                    break;

                case "PRINT_ORDER_CUSTOMER":
                    customerBase64 = ReceiptFormatter.configure(
                            printBillModel.getBill(),
                            printBillModel.getHeader(),
                            printBillModel.getOrderLine(),
                            printBillModel.getCustom(),
                            printBillModel.getNote(),
                            printBillModel.getTotalTerm(),
                            printBillModel.getPromotion(),
                            printBillModel.getTotal(),
                            printBillModel.getCommission(),
                            printBillModel.getCommissionVat()
                    ).formatReceipt(order);

                    pendingPrints.push(customerBase64);
                    printRequestSubject.onNext(true);
                    break;
            }
        } else {
            // The order is fetched by code through MerchantOrderApi; a failed request is only
            // printed, and nothing is queued.
            addDisposable(ApiClient2.createService(MerchantOrderApi.class).getOrderByCode(code)
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(response -> printFromResponse(response), e -> e.printStackTrace()));
        }
    }

    private void printFromResponse(BaseResponse<OrderModel> response) throws Exception {
        // The stored print mode decides which copies print; anything other than the three print
        // keys queues nothing.
        printOrder(null, response.getData(), appSession.getPrintMode());
    }

    private void onPrintEvent(Event event) throws Exception {
        // KEY_NEW_ORDER carries an order code, so that order is fetched before printing. The other
        // three keys carry an OrderModel, and the unchecked casts throw ClassCastException if a
        // publisher sends another value type.
        if (event.getKey().equals("KEY_NEW_ORDER")) {
            printOrder(((ValueEvent<String>) event).getValue(), null, "KEY_NEW_ORDER");
        }
        if (event.getKey().equals("PRINT_ORDER_ALL")) {
            printOrder(null, ((ValueEvent<OrderModel>) event).getValue(), "PRINT_ORDER_ALL");
        }
        if (event.getKey().equals("PRINT_ORDER_CUSTOMER")) {
            printOrder(null, ((ValueEvent<OrderModel>) event).getValue(), "PRINT_ORDER_CUSTOMER");
        }
        if (event.getKey().equals("PRINT_ORDER_KITCHEN")) {
            printOrder(null, ((ValueEvent<OrderModel>) event).getValue(), "PRINT_ORDER_KITCHEN");
        }
    }
}
