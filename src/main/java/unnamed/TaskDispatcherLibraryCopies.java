package unnamed;

/**
 * Library internals copied into TaskDispatcher (a log-upload transport's HTTP send and event-store
 * cleanup, an input-connection content commit, a JSON library's instance creation, an end-icon content description, a window-insets animation dispatch), with the
 * interfaces it named for them; nothing in the app reaches these kinds and they cannot compile
 * here. Moved unchanged out of TaskDispatcher; this file stays out of the build.
 */
public abstract class TaskDispatcherLibraryCopies implements ObjectConstructor, DatabaseWork, DescriptionRefresher, WindowInsetsListener {
    /**
     * Posts one gzipped JSON log batch and maps every outcome to an UploadResponse of status,
     * optional redirect URL and next-request delay in ms.
     */
    public UploadResponse send(final AlertDialogBuilder request) throws IOException
    {
        final UploadBackend backend = (UploadBackend) this.target;
        final URL url = (URL) request.url;
        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // This header must match the GZIPOutputStream used below, otherwise the server reads
        // compressed bytes as raw JSON.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        final String value = (String) request.value;
        // The API key header is sent only when a key is present.
        if (value != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", value);
        }
        // Resources close in reverse order, so the gzip stream closes first and writes its trailer
        // before the connection stream closes. The body must be complete before getResponseCode
        // below sends the request.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            final MultiTypeListener encoder = backend.encoder;
            final LogBatch batch = (LogBatch) request.payload;
            final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            final EncoderConfig config = (EncoderConfig) encoder.target;
            final JsonWriterContext context = new JsonWriterContext(out, config.mapping, config.strict, config.ignoreNulls, config.indent);
            context.write(batch);
            context.finish();
            context.writer.flush();
        }
        catch (final ConnectException | UnknownHostException ex) {
            Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6);
            return new UploadResponse(500, null, 0L);
        }
        catch (final EncodingException | IOException ex) {
            Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6);
            return new UploadResponse(400, null, 0L);
        }
        final int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirects are not followed (see setInstanceFollowRedirects above). A 301, 302 or 307
        // returns the Location as a URL for the caller to retry. If that header is missing, new
        // URL(null) throws MalformedURLException out of this method.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-200 status is returned as-is with no redirect and a next-request delay
            // of 0.
            if (responseCode != 200) {
                return new UploadResponse(responseCode, null, 0L);
            }
            // The body is gunzipped only when the server declares gzip, so a plain response is
            // read unchanged.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                final long nextRequestMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).value;
                return new UploadResponse(responseCode, null, nextRequestMillis);
            }
        }
        final String headerField = httpURLConnection.getHeaderField("Location");
        return new UploadResponse(responseCode, new URL(headerField), 0L);
    }

    public boolean commitContent(final MultiTypeListener multiTypeListener, final int flags, final Bundle bundle) {
        final ReceiveContentView view = (ReceiveContentView) target;
        Bundle bundle2;
        // Bit 0x1 asks for read access to the content URI. On API 25+ that permission is requested
        // first, and if the request fails nothing is committed and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 0x1) != 0x0) {
            try {
                ((ContentInfoWrapper) multiTypeListener.target).requestPermission();
            }
            catch (final Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable) ((ContentInfoWrapper) multiTypeListener.target).unwrap();
            Bundle bundle3;
            if (bundle == null) {
                bundle3 = new Bundle();
            }
            else {
                // The caller's bundle is copied, so adding the content info extra never changes
                // it.
                bundle3 = new Bundle(bundle);
            }
            bundle3.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle2 = bundle3;
        }
        else {
            bundle2 = bundle;
        }
        final ContentInfoWrapper contentInfo = (ContentInfoWrapper) multiTypeListener.target;
        final ClipData clipData = new ClipData(contentInfo.description(), new ClipData.Item(contentInfo.uri()));
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        }
        else {
            final CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.linkUri());
        builder.setExtras(bundle2);
        // The result is true only when commitInput returns null.
        return KeyEventHelper.commitInput(view, builder.build()) == null;
    }

    @Override
    public Object createInstance() {
        // Kind 5 calls a no-argument constructor, and any other kind allocates through
        // InstanceAllocator. Failures are rethrown as RuntimeException with the type or
        // constructor named.
        if (this.kind == 5) {
            final Constructor constructor = (Constructor) this.target;
            Object instance = null;
            try {
                instance = constructor.newInstance((Object[]) null);
            }
            catch (final InstantiationException ex) {
                throw new RuntimeException("Failed to invoke constructor '" + ReflectionConfig.describe(constructor) + "' with no args", ex);
            }
            catch (final InvocationTargetException ex) {
                RootServiceHelper.throwRuntimeCause("Failed to invoke constructor '" + ReflectionConfig.describe(constructor) + "' with no args", ex.getCause());
            }
            catch (final IllegalAccessException ex) {
                final ByteArrays byteArrays = ReflectionConfig.byteArrays;
                RootServiceHelper.throwRuntimeCause("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex);
            }
            return instance;
        }
        final Class rawType = (Class) this.target;
        try {
            return InstanceAllocator.creator.create(rawType);
        }
        catch (final Exception ex2) {
            throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex2);
        }
    }

    @Override
    public Object runDatabaseTask() {
        switch (kind) {
            case 24: {
                final EventStore helper = ((MetricsCleanupTask) target).helper;
                final SQLiteDatabase database = helper.getDatabase();
                // Both statements share one transaction, so clearing dropped-event counts and
                // stamping the upload time commit together or not at all.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + helper.clock.now()).execute();
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                break;
            }
            default: {
                final ValueHolder holder = (ValueHolder) target;
                final SQLiteDatabase database2 = ((EventStore) holder.secondary).getDatabase();
                database2.beginTransaction();
                ArrayList list;
                try {
                    // Only transport contexts that still have at least one event are returned,
                    // each once.
                    final Cursor rawQuery = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        final ArrayList list2 = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            final AlertDialogBuilder create = TransportContextInfo.create();
                            create.setBackendName(rawQuery.getString(1));
                            create.value = PriorityMapping.fromValue(rawQuery.getInt(2));
                            final String string = rawQuery.getString(3);
                            byte[] payload;
                            // A null extras column stays null. Otherwise it is decoded with Base64
                            // DEFAULT flags.
                            if (string == null) {
                                payload = null;
                            }
                            else {
                                payload = Base64.decode(string, 0);
                            }
                            create.payload = payload;
                            list2.add(create.build());
                        }
                        list = list2;
                    }
                    finally {
                        rawQuery.close();
                    }
                    database2.setTransactionSuccessful();
                }
                finally {
                    database2.endTransaction();
                }
                // Enqueueing runs only after the cursor is closed and the transaction has ended,
                // so no scheduling happens inside the transaction.
                for (int i = 0; i < list.size(); i++) {
                    final TransportContextInfo contextInfo = (TransportContextInfo) list.get(i);
                    final AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) holder.attachment;
                    alertDialogBuilder.enqueue(contextInfo, 1, false);
                }
            }
        }
        return null;
    }

    @Override
    public void refreshDescription() {
        final IconButtonHolder holder = (IconButtonHolder) target;
        final CheckableImageButton button = holder.button;
        // Applies the holder's description again, passing the button's current one alongside it.
        DeviceInfo2.setContentDescription(button, holder.description, button.getContentDescription());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final InsetsMonitor monitor = (InsetsMonitor) target;
        final ArrayList items = monitor.items;
        final Insets of = Insets.max(windowInsetsCompat.applier.getInset(519), windowInsetsCompat.applier.getInset(64));
        final Insets of2 = Insets.max(windowInsetsCompat.applier.getInsetIgnoringVisibility(519), windowInsetsCompat.applier.getInsetIgnoringVisibility(64));
        // The cached insets are updated only when the visible or the visibility-ignoring value
        // changes, so identical dispatches skip the walk. The insets are always returned
        // unconsumed.
        if (!of.equals(monitor.lastInsets) || !of2.equals(monitor.lastStableInsets)) {
            monitor.lastInsets = of;
            monitor.lastStableInsets = of2;
            for (int i = items.size() - 1; i >= 0; --i) {
                final ArrayList entries = ((CallbackGroup) items.get(i)).entries;
                for (int j = entries.size() - 1; j >= 0; --j) {
                    throw MiscUtils.failCastAt(entries, j);
                }
            }
        }
        return windowInsetsCompat;
    }

    // Moved later: a root-shell library's task queue (the default of onEvent) and a notification
    // hand-off (onNotify, its NotifyListener); nothing in the app builds a TaskDispatcher for them.
    public void onEvent(final RootShell shell) {
        switch (kind) {
            default: {
                // Every kind except 13 treats target as a session to hand to the shell's queue.
                final ShellSession delivery = (ShellSession) target;
                final ReentrantLock lock = shell.lock;
                lock.lock();
                try {
                    shell.queue.offer(delivery);
                    // The flag is checked and set under the same lock, so two callers offering at
                    // once can't both start a drain task. While draining is true, later offers
                    // only join the queue.
                    if (!shell.draining) {
                        shell.draining = true;
                        RootShell.executor.execute(new BindTimeoutTask(28, shell));
                    }
                }
                finally {
                    lock.unlock();
                }
            }
        }
    }

    @Override
    public void onNotify(final NotifyEvent event) {
        switch (kind) {
            case 21: {
                ((PayloadHandler) this.target).handle(event.payload());
                break;
            }
            default: {
                ((PayloadHandler) this.target).handle(event.payload());
            }
        }
    }
}
