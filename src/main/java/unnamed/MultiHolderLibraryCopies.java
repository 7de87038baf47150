package unnamed;

/*
 * Library copies moved unchanged out of MultiHolder.java: nothing in the app calls them, and they
 * name library internals that are not in the tree. This file is kept out of the build.
 */
final class MultiHolderLibraryCopies {
    public MultiHolder(int kind) {
        this.kind = kind;
        // kind 15 sets up the per-thread value store used by get() and setThreadLocalValue(). Any
        // other kind gets the three accessors used by dispatchByType().
        switch (kind) {
            default:
                this.first = new Accessor(26);
                this.second = new Accessor(26);
                this.third = new Accessor(26);
                return;
            case 15:
                this.first = new AtomicReference<ThreadValues>(BitmapWriter.EMPTY_VALUES);
                this.second = new Object();
                return;
        }
    }

    public MultiHolder(Context context, LocationManager locationManager) {
        this.kind = 18;
        this.third = new LocationState();
        this.first = context;
        this.second = locationManager;
    }

    public MultiHolder(Context context, View view) {
        this.kind = 13;
        int id = MenuAttrIds.popupMenuStyle;
        MenuHolder appMenu = new MenuHolder(context);
        this.first = appMenu;
        appMenu.callback = new TargetHolder(this);
        MenuPopupController popupHelper = new MenuPopupController(id, 0, appMenu, context, view, false);
        this.second = popupHelper;
        popupHelper.gravity = 0;
        popupHelper.dismissListener = new EmptyDismissListener();
    }

    public MultiHolder(ItemHolder root) {
        this.kind = 19;
        // The root starts as the current node, with an empty stack of saved nodes.
        this.first = root;
        this.second = new ArrayList<>();
        this.third = root;
    }

    /**
     * Looks up ObjectStreamClass's non-public newInstance(Class, int) and getConstructorId(Class),
     * and keeps the constructor id for Object; newInstance() passes both to create instances of
     * instanceClass. A failed lookup is logged, then throw null ends construction with a
     * NullPointerException.
     */
    public MultiHolder(Class instanceClass) {
        this.kind = 2;
        this.first = instanceClass;
        AccessibleObject newInstanceMethod;
        try {
            Class[] clsArr = {Class.class, int.class};
            newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", clsArr);
            newInstanceMethod.setAccessible(true);
        } catch (RuntimeException e) {
            Logger4.logException(e);
            throw null;
        } catch (NoSuchMethodException e) {
            Logger4.logException(e);
            throw null;
        }
        this.second = newInstanceMethod;
        Integer constructorId;
        try {
            Class[] clsArr = {Class.class};
            Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", clsArr);
            declaredMethod.setAccessible(true);
            constructorId = (Integer) declaredMethod.invoke(null, Object.class);
        } catch (RuntimeException e) {
            Logger4.logException(e);
            throw null;
        } catch (NoSuchMethodException e) {
            Logger4.logException(e);
            throw null;
        } catch (IllegalAccessException e) {
            Logger4.logException(e);
            throw null;
        } catch (InvocationTargetException e) {
            Logger4.logException(e);
            throw null;
        }
        this.third = constructorId;
    }

    public MultiHolder(String input) {
        this.kind = 20;
        // One sentinel node is both head (second) and tail (third) of the empty list.
        ValueNode tNode = new ValueNode(10);
        this.third = tNode;
        this.second = tNode;
        this.first = input;
    }

    public MultiHolder(MenuDismisser menuDismisser, EmptyValue emptyValue, GlyphSource glyphSource, Set<int[]> set) {
        this.kind = 9;
        this.first = emptyValue;
        this.second = menuDismisser;
        this.third = glyphSource;
        // Each int[] holds code points, which are turned into a string and matched with
        // maxSegments 1 and allowUnknownSequences true; the result is not kept. An invalid code
        // point makes the String constructor throw IllegalArgumentException.
        if (!set.isEmpty()) {
            for (int[] iArr : set) {
                String decode = new String(iArr, 0, iArr.length);
                ExactTextMatcher exactCharSequence = new ExactTextMatcher(decode, 3);
                processSegments(decode, 0, decode.length(), 1, true, exactCharSequence);
            }
        }
    }

    public MultiHolder(WidgetContainer container) {
        this.kind = 5;
        this.first = new ArrayList<>();
        this.second = new ViewBounds();
        this.third = container;
    }

    /**
     * Only a collapsed caret with no modifier keys qualifies. Backward delete removes a span
     * ending at the caret, forward delete one starting at it, and either removes a span that
     * strictly contains the caret. Only the first qualifying span is deleted; true means the key
     * was handled.
     */
    public static boolean deleteSpanAtCursor(Editable content, KeyEvent event, boolean isForwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(content);
            int selectionEnd = Selection.getSelectionEnd(content);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                TextSpan[] spans = content.getSpans(selectionStart,
                            selectionEnd,
                            TextSpan.class);
                if (spans != null && spans.length > 0) {
                    for (TextSpan span : spans) {
                        int start = content.getSpanStart(span);
                        int end = content.getSpanEnd(span);
                        if ((!isForwardDelete || start != selectionStart) && (isForwardDelete || end != selectionStart)) {
                            if (selectionStart > start && selectionStart < end) {
                                content.delete(start, end);
                                return true;
                            }
                        } else {
                            content.delete(start, end);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes the value for the calling thread; without a thread id it goes into the shared third
     * slot. Writers are serialized on the second object. An existing entry is overwritten in
     * place, while a new thread gets a new ThreadValues published through the AtomicReference, so
     * get() reads without locking.
     */
    public void setThreadLocalValue(Object obj) {
        long threadId = NodeUtils.threadId();
        if (threadId == ThreadMarkers.NO_THREAD) {
            this.third = obj;
            return;
        }
        synchronized (this.second) {
            ThreadValues values = (ThreadValues) ((AtomicReference) this.first).get();
            int index = values.indexOf(threadId);
            if (index >= 0) {
                values.values[index] = obj;
                return;
            }
            ((AtomicReference) this.first).set(values.withValue(threadId, obj));
        }
    }

    /**
     * Minimums are zeroed while the new width and height are set, then restored, with negative
     * saved values restored as 0. Only after that is the container's measure level applied.
     */
    public void resetLayout(WidgetContainer widget, int i, int i2, int i3) {
        widget.getClass();
        int minWidth = widget.minWidth;
        int minHeight = widget.minHeight;
        widget.minWidth = 0;
        widget.minHeight = 0;
        widget.setWidth(i2);
        widget.setHeight(i3);
        if (minWidth < 0) {
            widget.minWidth = 0;
        } else {
            widget.minWidth = minWidth;
        }
        if (minHeight < 0) {
            widget.minHeight = 0;
        } else {
            widget.minHeight = minHeight;
        }
        ((WidgetContainer) this.third).measureLevel = i;
        ((WidgetContainer) this.third).applyMeasureLevel();
    }

    public void collectSpans(WidgetContainer widget) {
        ArrayList barrierSpans = (ArrayList) this.first;
        // Cleared first so repeated calls do not accumulate children.
        barrierSpans.clear();
        int size = widget.children.size();
        for (int i = 0; i < size; i++) {
            BaseConstraint child = (BaseConstraint) widget.children.get(i);
            int[] iArr = child.dimensionBehaviors;
            if (iArr[0] == 3 || iArr[1] == 3) {
                barrierSpans.add(child);
            }
        }
        widget.graph.invalidated = true;
    }

    @Override
    public void startServer(ServerConfig serverConfig, RequestListener requestListener) throws IOException {
        String address = (String) serverConfig.params.get("address");
        if (address == null) {
            address = null;
        }
        // "*" binds every local address. A missing address passes null to InetAddress.getByName,
        // which returns the loopback address.
        InetAddress byName = "*".equals(address) ? null : InetAddress.getByName(address);
        String str2 = (String) serverConfig.params.get("port");
        // The port defaults to 6300, and a non-numeric port throws NumberFormatException; the
        // backlog is 1.
        this.second = new ServerSocket(str2 == null ? 6300 : Integer.parseInt(str2), 1, byName);
        // The server thread is made a daemon, so it does not keep the process alive.
        this.third = new Thread(new ServerTask(12, this, requestListener, false));
        ((Thread) this.third).setName(MultiHolder.class.getName());
        ((Thread) this.third).setDaemon(true);
        ((Thread) this.third).start();
    }

    @Override
    public void closeSocket() throws IOException {
        SocketServer server = (SocketServer) this.first;
        // Stops the server only while it runs with an open socket; further calls do nothing.
        if (server != null && server.running && !((Socket) server.socket).isClosed()) {
            server.stop(true, false);
        }
    }

    /**
     * Routes by enum ordinal, so reordering EventType constants changes the routing. 0 goes to
     * first and third, 1 to second and third; 2 and 3 go to third when the node has an extra, else
     * to first and second respectively.
     */
    public void dispatchByType(ItemHolder node, EventType type) {
        Accessor first = (Accessor) this.first;
        Accessor secondAccessor = (Accessor) this.second;
        Accessor thirdAccessor = (Accessor) this.third;
        switch (type.ordinal()) {
            case 0:
                first.add(node);
                thirdAccessor.add(node);
                return;
            case 1:
                secondAccessor.add(node);
                thirdAccessor.add(node);
                return;
            case 2:
                if (node.extra != null) {
                    thirdAccessor.add(node);
                    return;
                } else {
                    first.add(node);
                    return;
                }
            case 3:
                if (node.extra != null) {
                    thirdAccessor.add(node);
                    return;
                } else {
                    secondAccessor.add(node);
                    return;
                }
            default:
                FailureUtil.unreachable();
                return;
        }
    }

    /**
     * Resets the current node to the root and empties the stack, detaches every child from last to
     * first, then clears the list with a single notification.
     */
    public void clearAll() {
        ((ArrayList) this.second).clear();
        this.third = this.first;
        ItemHolder root = (ItemHolder) this.first;
        TrackedList list = root.container;
        for (int i = ((ItemRemover) list.first).size - 1; i > -1; i--) {
            root.detach((ItemHolder) ((ItemRemover) list.first).items[i]);
        }
        ((ItemRemover) list.first).clear();
        ((Notifier) list.second).invoke();
    }

    /**
     * Caches the glyph test in the low two bits of state.flags: value 2 means the paint has a
     * glyph for the range, value 1 means it has none, and bit 4 is kept. Once either is set, the
     * paint is not asked again. Returns true only for the cached "has glyph" result.
     */
    public boolean checkGlyph(CharSequence charSequence, int start, int end, FilterState state) {
        if ((state.flags & 3) == 0) {
            GlyphSource glyphSource = (GlyphSource) this.third;
            MetadataTable table = state.table();
            int flagsOffset = table.fieldOffset(8);
            if (flagsOffset != 0) {
                ((ByteBuffer) table.buffer).getShort(flagsOffset + table.offset);
            }
            glyphSource.getClass();
            ThreadLocal builderCache = GlyphSource.builderCache;
            // One StringBuilder per thread is reused; setLength(0) drops text left by this
            // thread's previous call.
            if (builderCache.get() == null) {
                builderCache.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderCache.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(charSequence.charAt(start));
            }
            boolean hasGlyph = glyphSource.paint.hasGlyph(builder.toString());
            int i = state.flags & 4;
            state.flags = hasGlyph ? i | 2 : i | 1;
        }
        return (state.flags & 3) == 2;
    }

    public void releaseHandle() {
        ItemGroup group = ((ItemHolder) this.first).parent;
        if (group != null) {
            ((TouchTarget) group).release();
        }
    }

    /**
     * Scans charSequence from startOffset for sequences held in the trie and reports each through
     * b.onSegment. It stops after maxSegments reports or once onSegment returns false, then
     * returns b.result(). startOffset must be a valid index, because the first code point is read
     * before any bounds check.
     */
    public Object processSegments(CharSequence charSequence, int startOffset, int endOffset, int maxSegments, boolean allowUnknownSequences, Resettable b) {
        EmojiSequenceReader reader = new EmojiSequenceReader((TrieNode) ((MenuDismisser) this.second).third);
        int currentIndex = startOffset;
        int codePoint = Character.codePointAt(charSequence, currentIndex);
        int segmentsCompleted = 0;
        boolean continueProcessing = true;

        segments:
        while (true) {
            // Start of the sequence currently being matched.
            int unmatchedStart = currentIndex;
            while (currentIndex < endOffset && segmentsCompleted < maxSegments && continueProcessing) {
                SparseArray children = reader.current.children;
                TrieNode child = null;
                if (children != null) {
                    child = (TrieNode) children.get(codePoint);
                }

                int matchType;
                if (reader.state != 2) {
                    if (child == null) {
                        reader.reset();
                        matchType = 1;
                    } else {
                        reader.state = 2;
                        reader.current = child;
                        reader.depth = 1;
                        matchType = 2;
                    }
                } else if (child != null) {
                    reader.current = child;
                    ++reader.depth;
                    matchType = 2;
                } else if (codePoint == 65038) { // VS15
                    reader.reset();
                    matchType = 1;
                } else if (codePoint == 65039) { // VS16
                    // VS16 is consumed without moving in the trie, so a sequence can carry it and
                    // still match.
                    matchType = 2;
                } else {
                    TrieNode current = reader.current;
                    if (current.value != null) {
                        // A single code point with a value counts only when it has emoji
                        // presentation; otherwise it is dropped as unmatched.
                        if (reader.depth == 1) {
                            if (reader.isEmojiPresentation()) {
                                reader.lookup = reader.current;
                                reader.reset();
                                matchType = 3;
                            } else {
                                reader.reset();
                                matchType = 1;
                            }
                        } else {
                            reader.lookup = current;
                            reader.reset();
                            matchType = 3;
                        }
                    } else {
                        reader.reset();
                        matchType = 1;
                    }
                }

                reader.lastCodePoint = codePoint;
                // No match from unmatchedStart, so scanning restarts one code point after it. A
                // failed multi-code-point attempt therefore has its later code points rescanned as
                // new starts.
                if (matchType == 1) {
                    currentIndex = Character.charCount(Character.codePointAt(charSequence, unmatchedStart)) + unmatchedStart;
                    if (currentIndex < endOffset) {
                        codePoint = Character.codePointAt(charSequence, currentIndex);
                    }
                    continue segments;
                } else if (matchType == 2) {
                    currentIndex += Character.charCount(codePoint);
                    if (currentIndex < endOffset) {
                        codePoint = Character.codePointAt(charSequence, currentIndex);
                    }
                } else if (matchType == 3) {
                    // A sequence ended just before currentIndex. It is reported unless checkGlyph
                    // says the paint draws it, and it is always reported when
                    // allowUnknownSequences is true. currentIndex is not advanced, so the code
                    // point that ended the match starts the next attempt.
                    if (allowUnknownSequences || !checkGlyph(charSequence, unmatchedStart, currentIndex, reader.lookup.value)) {
                        continueProcessing = b.onSegment(charSequence, unmatchedStart, currentIndex, reader.lookup.value);
                        ++segmentsCompleted;
                    }
                    continue segments;
                }
            }

            // Input ran out in the middle of a match. The sequence reached so far is reported
            // under the same rules as inside the loop, if the segment limit and onSegment still
            // allow it.
            if (reader.state == 2 && reader.current.value != null && (reader.depth > 1 || reader.isEmojiPresentation()) && segmentsCompleted < maxSegments && continueProcessing && (allowUnknownSequences || !checkGlyph(charSequence, unmatchedStart, currentIndex, reader.current.value))) {
                b.onSegment(charSequence, unmatchedStart, currentIndex, reader.current.value);
            }

            return b.result();
        }
    }

    /**
     * Schedules one upload job per package, backend, priority and extras, so rescheduling the same
     * context replaces its job instead of adding another.
     */
    public void scheduleJob(TransportContext transportContext, int attemptNumber, boolean force) {
        SchedulingConfig schedulingConfig = (SchedulingConfig) this.third;
        Context context = (Context) this.first;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String str = transportContext.backendName;
        adler32.update(str.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        TaskPriority priority = transportContext.priority;
        adler32.update(buffer.putInt(PriorityMapper.toInt(priority)).array());
        byte[] extras = transportContext.extras;
        if (extras != null) {
            adler32.update(extras);
        }
        // The job id is the Adler32 checksum of the package name, the backend name, the priority
        // as 4 big-endian bytes and the extras, truncated to int. Checksums above
        // Integer.MAX_VALUE become negative ids.
        int id = (int) adler32.getValue();
        // Unless forced, a pending job with this id and an attempt number at least as high wins,
        // and nothing is scheduled. A pending job with a lower attempt number is replaced.
        if (!force) {
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs()
                    .iterator();
            while (it.hasNext()) {
                JobInfo jobInfo = it.next();
                // Reads the "attemptNumber" extra written below; both keys must stay in step.
                int pendingAttempt = ((BaseBundle) jobInfo.getExtras()).getInt("attemptNumber");
                if (jobInfo.getId() == id) {
                    if (pendingAttempt >= attemptNumber) {
                        BackupFiles.log("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    break;
                }
            }
        }
        Cursor query = ((SqlHolder) this.second).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                        new String[]{str, String.valueOf(PriorityMapper.toInt(priority))});
        Long ms;
        try {
            // No row for this backend and priority means a next-request time of 0.
            if (query.moveToNext()) {
                ms = query.getLong(0);
            } else {
                ms = 0L;
            }
        } finally {
            query.close();
        }
        long backendNextCallTimeStamp = ms;
        JobInfo.Builder builder = new JobInfo.Builder(id, componentName);
        builder.setMinimumLatency(schedulingConfig.nextCallDelay(priority,
                backendNextCallTimeStamp,
                attemptNumber));
        Set flags = ((ConfigValue) schedulingConfig.configs.get(priority)).flags;
        // 2 and 1 are JobInfo.NETWORK_TYPE_UNMETERED and NETWORK_TYPE_ANY.
        if (flags.contains(Requirement.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(Requirement.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(Requirement.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras carry the backend name, the priority as an int and the extras as Base64 with
        // default flags, enough to rebuild the context when the job runs.
        PersistableBundle persistableBundle = new PersistableBundle();
        ((BaseBundle) persistableBundle).putInt("attemptNumber", attemptNumber);
        ((BaseBundle) persistableBundle).putString("backendName", str);
        ((BaseBundle) persistableBundle).putInt("priority", PriorityMapper.toInt(priority));
        if (extras != null) {
            ((BaseBundle) persistableBundle).putString("extras",
                    Base64.encodeToString(extras, 0));
        }
        builder.setExtras(persistableBundle);
        if (Log.isLoggable(BackupFiles.tagName("JobInfoScheduler"), 3)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    transportContext,
                    Integer.valueOf(id),
                    Long.valueOf(schedulingConfig.nextCallDelay(priority,
                            backendNextCallTimeStamp,
                            attemptNumber)),
                    ms,
                    Integer.valueOf(attemptNumber));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Sends the event for the same backend and extras but at DEFAULT priority. The send runs on
     * the transport's executor, not on the calling thread.
     */
    public void launchBillingFlow(EventKey event) {
        ServiceCall launchBillingFlowResumeNcp = new ServiceCall(20);
        TransportRuntime runtime = (TransportRuntime) this.third;
        TransportContext sourceContext = (TransportContext) this.first;
        Encoding encoding = (Encoding) this.second;
        EventTransport transport = runtime.configuration;
        Analytics contextBuilder = TransportContext.builder();
        contextBuilder.setBackendName(sourceContext.backendName);
        contextBuilder.third = TaskPriority.DEFAULT;
        contextBuilder.second = sourceContext.extras;
        TransportContext transportContext = contextBuilder.build();
        ServiceHolder payloadServiceDataBuilder = new ServiceHolder(1);
        payloadServiceDataBuilder.attributes = new HashMap<>();
        payloadServiceDataBuilder.eventMillis = runtime.uptimeClock.getTime();
        payloadServiceDataBuilder.uptimeMillis = runtime.wallClock.getTime();
        payloadServiceDataBuilder.name = "PLAY_BILLING_LIBRARY";
        payloadServiceDataBuilder.payload = new BillingPayload(encoding, event.payload.toBytes());
        payloadServiceDataBuilder.productId = null;
        EventPayload payload = payloadServiceDataBuilder.build();
        transport.executor.execute(new SendTask(transport,
                transportContext,
                launchBillingFlowResumeNcp,
                payload));
    }

    /**
     * Copies the child's behaviors and size into the shared ViewBounds, lets the solver measure,
     * and writes back size and baseline. A side with behavior 3, a positive dimensionRatio and
     * constraint mode 4 is passed on as behavior 1. Returns whether the solver asked for another
     * pass. measureStrategy is reset to 0 so the shared bounds do not carry the pass into the next
     * call.
     */
    public boolean applyTouch(int pass, Solver solver, BaseConstraint chainRun) {
        ViewBounds bounds = (ViewBounds) this.second;
        int[] mListDimensionBehaviors =
                    chainRun.dimensionBehaviors;
        int[] mListNeighbors =
                        chainRun.constraintModes;
        bounds.horizontalBehavior = mListDimensionBehaviors[0];
        bounds.verticalBehavior = mListDimensionBehaviors[1];
        bounds.horizontalDimension = chainRun.getWidth();
        bounds.verticalDimension = chainRun.getHeight();
        bounds.needsSolverPass = false;
        bounds.measureStrategy = pass;
        boolean horizontalMatch = bounds.horizontalBehavior == 3;
        boolean verticalMatch = bounds.verticalBehavior == 3;
        boolean horizontalRatio = horizontalMatch && chainRun.dimensionRatio > 0.0F;
        boolean verticalRatio = verticalMatch && chainRun.dimensionRatio > 0.0F;
        if (horizontalRatio && mListNeighbors[0] == 4) {
            bounds.horizontalBehavior = 1;
        }
        if (verticalRatio && mListNeighbors[1] == 4) {
            bounds.verticalBehavior = 1;
        }

        solver.apply(chainRun, bounds);
        chainRun.setWidth(bounds.measuredWidth);
        chainRun.setHeight(bounds.measuredHeight);
        chainRun.hasBaseline = bounds.measuredHasBaseline;
        chainRun.setBaseline(bounds.measuredBaseline);
        bounds.measureStrategy = 0;
        return bounds.needsSolverPass;
    }

    public MultiHolder(Context context) {
        this.kind = 6;
        TypedArray calendarAttributes = context.obtainStyledAttributes(ActivityPermissions.resolveAttr(AttrIds.materialCalendarStyle, context, CalendarStyle.class.getCanonicalName()).data, StyleIds.MaterialCalendar);
        Accessor openingMonthAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_dayStyle, 0));
        Accessor dayAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_dayInvalidStyle, 0));
        Accessor selectedDayAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_daySelectedStyle, 0));
        Accessor todayDayAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, calendarAttributes, StyleIds.MaterialCalendar_rangeFillColor);
        Accessor yearAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_yearStyle, 0));
        Accessor yearSelectedAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_yearSelectedStyle, 0));
        Accessor yearTodayAccessor = Accessor.create(context, calendarAttributes.getResourceId(StyleIds.MaterialCalendar_yearTodayStyle, 0));
        Paint rangeFillPaint = new Paint();
        rangeFillPaint.setColor(rangeFillColor.getDefaultColor());

        // The TypedArray is recycled only after every style has been read from it.
        calendarAttributes.recycle();
        this.first = openingMonthAccessor;
        this.second = yearAccessor;
        this.third = yearTodayAccessor;
    }

    public MultiHolder(TransportContext transportContext, Encoding encoding, LazyProvider configProvider, TransportRuntime transportRuntime) {
        this.kind = 17;
        this.first = transportContext;
        this.second = encoding;
        this.third = transportRuntime;
    }

    /**
     * Moves count items one at a time, notifying after each removal and each insertion. Backward
     * example: from 5 to 2 with count 2 moves index 5 to 2, then 6 to 3. Forward moves always
     * remove at fromPosition and insert at toPosition + count - 2; from 1 to 4 with count 2
     * inserts each item at 4. Equal positions do nothing and skip the commit.
     */
    @Override
    public void onRangeMoved(int fromPosition, int toPosition, int count) {
        TrackedList c;
        ItemHolder node = (ItemHolder) this.third;
        c = node.container;
        if (fromPosition != toPosition) {
            for (int i2 = 0; i2 < count; i2++) {
                int i3 = fromPosition;
                int i4;
                if (fromPosition > toPosition) {
                    i3 = fromPosition + i2;
                }
                if (fromPosition > toPosition) {
                    i4 = toPosition + i2;
                } else {
                    i4 = (toPosition + count) - 2;
                }
                Notifier notifier = (Notifier) c.second;
                ItemHolder moved = (ItemHolder) ((ItemRemover) c.first).removeAt(i3);
                notifier.invoke();
                ((ItemRemover) c.first).insertAt(i4, moved);
                notifier.invoke();
            }
            node.commit();
            node.dispatchUpdates();
            node.notifyChange();
        }
    }

    /**
     * This removes rather than inserts: items startPosition to startPosition + count - 1 are
     * detached and removed, last first, so lower indices stay valid. A negative count is reported
     * and the loop then runs zero times; count 0 does nothing.
     */
    @Override
    public void onRangeInserted(int startPosition, int count) {
        ItemHolder node = (ItemHolder) this.third;
        TrackedList c = node.container;
        if (count < 0) {
            ErrorReporter.report("count (" + count + ") must be greater than 0");
        }
        for (int last = (startPosition + count) - 1; last >= startPosition; last--) {
            node.detach((ItemHolder) ((ItemRemover) c.first).items[last]);
            ((ItemRemover) c.first).removeAt(last);
            ((Notifier) c.second).invoke();
        }
    }

    @Override
    public void onChanged() {
        ArrayList svgPathView = (ArrayList) this.second;
        // Restores the node pushed by the matching onItemRemoved.
        this.third = svgPathView.remove(svgPathView.size() - 1);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Returns the calling thread's value, or null when that thread never set one.
            default:
                Object obj;
                long threadId = NodeUtils.threadId();
                if (threadId == ThreadMarkers.NO_THREAD) {
                    obj = this.third;
                } else {
                    ThreadValues values = (ThreadValues) ((AtomicReference) this.first).get();
                    int index = values.indexOf(threadId);
                    obj = index >= 0 ? values.values[index] : null;
                }
                return obj;
            // Each call builds a new kind 11 scheduler holder from the three providers; its slots
            // match the casts in scheduleJob.
            case 14:
                Context context = (Context) ((LazyProvider) this.first).get();
                SqlHolder api = (SqlHolder) ((LazyProvider) this.second).get();
                SchedulingConfig schedulingConfig = (SchedulingConfig) ((LazyProvider) this.third).get();
                return new MultiHolder(context, api, schedulingConfig, 11);
        }
    }

    /**
     * Unlike getDrawableByAttr, this returns null unless the attribute is a resource reference.
     * The cache lookup holds the ResourceManager lock.
     */
    public Drawable getCachedDrawable(int i) {
        Drawable drawable = null;
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(i)) {
            int typeId = typedArray.getResourceId(i, 0);
            if (typeId != 0) {
                ResourceManager resourceManager = ResourceManager.getInstance();
                Context context = (Context) this.first;
                synchronized (resourceManager) {
                    drawable = resourceManager.cache.getDrawable(typeId, context, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * The TypedValue is created once and reused across calls. Returns null when the attribute has
     * no resource id or the context is restricted.
     */
    public Typeface getTypeface(int i, int i2, FontCallback callback) {
        Typeface face = null;
        int id = ((TypedArray) this.second).getResourceId(i, 0);
        if (id != 0) {
            if (((TypedValue) this.third) == null) {
                this.third = new TypedValue();
            }
            Context applicationContext = (Context) this.first;
            TypedValue typedValue = (TypedValue) this.third;
            if (!applicationContext.isRestricted()) {
                face = ResourceCache.loadFont(applicationContext, id, typedValue, i2, callback, true, false);
            }
        }
        return face;
    }

    public boolean hasPending() {
        // True when any of the three buckets holds an item.
        return !(((Bucket) ((Accessor) this.first).items).isEmpty() && ((Bucket) ((Accessor) this.third).items).isEmpty() && ((Bucket) ((Accessor) this.second).items).isEmpty());
    }

    /**
     * Pushes the current node onto the stack in second and makes oldItem current; onChanged pops
     * it back. Calls must be paired, since onChanged on an empty stack throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemRemoved(Object oldItem) {
        ((ArrayList) this.second).add(this.third);
        this.third = oldItem;
    }

    /**
     * Order matters: the listening socket is closed first, then the current connection under that
     * socket's lock, and only then is the server thread joined, since it may otherwise still wait
     * on either.
     */
    @Override
    public void shutdown() throws IOException, InterruptedException {
        ((ServerSocket) this.second).close();
        synchronized (((ServerSocket) this.second)) {
            SocketServer server = (SocketServer) this.first;
            if (server != null) {
                server.close();
            }
        }
        ((Thread) this.third).join();
    }

    @Override
    public void onItemChanged(int position, Object newItem) {
        ItemHolder node = (ItemHolder) newItem;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();

            // Prints name{v1, v2}. The head node is a sentinel, so listing starts at its next
            // node. An array is wrapped in Object[] for deepToString, and the outer brackets are
            // cut: int[]{1, 2} gives "[[1, 2]]", printed as "[1, 2]".
            case 20:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                ValueNode node = (ValueNode) ((ValueNode) this.second).next;
                String str = "";
                while (node != null) {
                    Object value = node.value;
                    sb.append(str);
                    if (value != null && value.getClass().isArray()) {
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        sb.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    node = (ValueNode) node.next;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
        }
    }

    @Override
    public void onItemInserted(int position, Object newItem) {
        ItemHolder node = (ItemHolder) newItem;
        ((ItemHolder) this.third).insert(position, node);
    }
}
