package unnamed;

/**
 * Library internals copied into ActionDispatcher2 (a log transport's event-store work and HTTP
 * send, an input-connection content commit, a JSON library's instance creation, a UI toolkit's snapshot-observer removal); nothing in the
 * app reaches them and they cannot compile here. Moved out of ActionDispatcher2; this
 * file stays out of the build.
 */
public abstract class ActionDispatcher2LibraryCopies implements InsetsListener {
    public int kind;
    public Object target;

    @Override
    public Object runDatabaseTask() {
        int k = kind;
        Object t = target;
        switch (k) {
            case 24:
                SqlDatabaseBootstrap bootstrap = (SqlDatabaseBootstrap) ((OutputSink) t).holder;
                SQLiteDatabase database = bootstrap.getDatabase();
                // Clearing the dropped-event rows and stamping the upload time commit together or
                // not at all. The return inside try still runs endTransaction, which commits
                // because setTransactionSuccessful already ran.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + bootstrap.clock.now()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                MenuDismisser menuDismisser = (MenuDismisser) t;
                SQLiteDatabase database2 = ((SqlDatabaseBootstrap) menuDismisser.holder).getDatabase();
                database2.beginTransaction();
                List<TransportContext> contexts;
                try {
                    // The join yields one row per event, so DISTINCT reports each context once.
                    // Contexts with no events are never listed. Column 0 is selected but not read.
                    Cursor cursor = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        contexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            Analytics builder = TransportContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.third = PriorityValues.fromValue(cursor.getInt(2));
                            String string = cursor.getString(3);
                            // Extras are stored as Base64 text, decoded with flag 0 (DEFAULT). A
                            // null column stays null.
                            builder.second = string == null ? null : Base64.decode(string, 0);
                            TransportContext build = builder.build();
                            contexts.add(build);
                        }
                    } finally {
                        cursor.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Jobs are scheduled only after endTransaction, so the scheduling calls never run
                // inside the database transaction.
                for (TransportContext transportContext : contexts) {
                    ((MultiHolder) menuDismisser.file).scheduleJob(transportContext, 1, false);
                }
                return null;
        }
    }

    // Posts the gzip-compressed JSON batch and maps the HTTP outcome to a response.
    public TransportHttpResponse sendTransportRequest(Analytics holder) throws IOException {
        CctBackend backend = (CctBackend) this.target;
        URL url = (URL) holder.first;
        if (Log.isLoggable(BackupFiles.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // 30000 ms is a 30 s connect timeout; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is handed back with its Location URL,
        // and a missing or malformed Location throws MalformedURLException out of this method.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8" + " android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) holder.third;
        if (str != null) {
            // The key header is sent only when a key is present.
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DelegateHolder delegateHolder = backend.encoderHolder;
                    BatchedLogRequest requestgson = (BatchedLogRequest) holder.second;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));

                    EncoderConfig config = (EncoderConfig) delegateHolder.target;
                    JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, config.indent, config.sortKeys, config.nullValues, config.escapeNonAscii);
                    jsonEncoder.writeObject(requestgson);
                    // The encoder must finish and the writer must flush before the gzip stream
                    // closes. Otherwise buffered JSON never reaches the compressor, and closing is
                    // what writes the gzip trailer.
                    jsonEncoder.finish();
                    jsonEncoder.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable(BackupFiles.tag("CctTransportBackend"), 6);
            return new TransportHttpResponse(500, null, 0L);
        } catch (RequestEncodingException | IOException e2) {
            Log.isLoggable(BackupFiles.tag("CctTransportBackend"), 6);
            return new TransportHttpResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String tag3 = BackupFiles.tag("CctTransportBackend");

        if (Log.isLoggable(tag3, 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));

        }
        BackupFiles.log("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        BackupFiles.log("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new TransportHttpResponse(responseCode, new URL(headerField), 0L);
        }
        // Any other non-200 status is returned as is, without reading the body.
        if (responseCode != 200) {
            return new TransportHttpResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        try {
            // The body is decompressed only when the server declares gzip; otherwise the raw
            // stream is parsed.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                TransportHttpResponse backendResponse = new TransportHttpResponse(responseCode, null, LogResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value);
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                if (inputStream != null) {

                    inputStream.close();
                }
                return backendResponse;
            } catch (Throwable th5) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                }
                throw th5;
            }
        } catch (Throwable th7) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th8) {
                    th7.addSuppressed(th8);
                }
            }
            throw th7;
        }
    }

    public boolean onCommitContent(DelegateHolder holder, int i, Bundle bundle) {
        InputTarget inputTarget = (InputTarget) this.target;
        // On API 25 and above, bit 1 of the flags asks for read permission first. If that request
        // fails, the content is refused.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentSource) holder.target).requestPermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentSource) holder.target).getInfo();
            // The caller's bundle is copied rather than modified before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentSource inputContentInfo = (InputContentSource) holder.target;
        ClipDescription description = inputContentInfo.getDescription();
        Uri contentUri = inputContentInfo.getUri();

        ClipData clipData = new ClipData(description, new ClipData.Item(contentUri));
        ContentInfoBuilder builder;
        // Both paths build the payload with source 2, using the platform builder from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new Accessor(clipData, 2);
        } else {
            LegacyBuilder legacyBuilder = new LegacyBuilder();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
            builder = legacyBuilder;
        }
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(bundle);
        PayloadWrapper build = builder.build();
        // True only when performContentCommit returns null.
        return ViewCompat2.performContentCommit(inputTarget, build) == null;
    }

    @Override
    public Object createInstance() {
        int k = kind;
        Object t = target;
        switch (k) {
            case 2:
                Constructor<?> constructor = (Constructor<?>) t;
                Object t2 = null;
                try {
                    // A null argument array means the no-arg constructor is called.
                    t2 = constructor.newInstance(null);
                    return t2;
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    Object accessor = ReflectionSupport.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class cls = (Class) t;
                try {
                    return InstanceAllocator.defaultCreator.createInstance(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }

        }
    }

    public void removeListener() {
        BinaryFunction observer = (BinaryFunction) target;
        // The list is replaced, not changed in place. Readers holding the old reference keep a
        // consistent snapshot. Kotlin's minus drops only the first matching entry, so an observer
        // added twice stays registered once.
        synchronized (SnapshotObservers.LOCK) {
            SnapshotObservers.observers = CollectionsKt.minus(SnapshotObservers.observers, observer);
        }
    }

    // Moved later: a window-insets dispatch over a view tree (applyInsets), a root-shell
    // library's task queue (the default of onPermissionResult) and a text field's end-icon
    // description (announceContentDescription). Nothing in the app builds an ActionDispatcher2 for
    // them.
    public void onPermissionResult(RootShell c) {
        int k = kind;
        Object t = target;
        switch(k) {
            default:
                Constants constants = (Constants) t;
                ReentrantLock reentrantLock = c.lock;
                reentrantLock.lock();
                try {
                    c.queue.offer(constants);
                    // The running flag makes sure only one drain task is started per batch of
                    // offers. Setting it and starting the task while holding the lock keeps the
                    // queue and the flag in step with other callers.
                    if (!c.running) {
                        c.running = true;
                        RootShell.executor.execute(new TaggedRunnable(18, c));
                    }
                    return;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }

    @Override
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        TreeRoot treeRoot = (TreeRoot) target;
        ArrayList<TreeNode2> arrayList = treeRoot.children;
        InsetsValues values = insets.mImpl;

        Insets system = Insets.max(values.getInsets(519), values.getInsets(64));
        Insets stable = Insets.max(values.getInsetsIgnoringVisibility(519), values.getInsetsIgnoringVisibility(64));
        // Stored insets are replaced only when either set differs. The insets are always returned
        // unconsumed.
        if (!system.equals(treeRoot.systemInsets) || !stable.equals(treeRoot.stableInsets)) {
            treeRoot.systemInsets = system;
            treeRoot.stableInsets = stable;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList<PendingRequest3> execution = arrayList.get(size).pending;
                int size2 = execution.size() - 1;
                if (size2 >= 0) {
                    throw AppUtils.newClassCastException(size2, execution);
                }
            }
        }
        return insets;
    }
    @Override
    public void announceContentDescription() {
        CheckableHolder holder = (CheckableHolder) target;

        CheckableImageButton button = holder.checkableButton;
        ActivityPermissions.applyDescription(button, holder.description, button.getContentDescription());
    }
}
