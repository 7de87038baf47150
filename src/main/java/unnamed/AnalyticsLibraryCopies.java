package unnamed;

/*
 * Library copies moved unchanged out of Analytics.java: nothing in the app calls them, and they
 * name library internals that are not in the tree. This file is kept out of the build.
 */
final class AnalyticsLibraryCopies {
	/**
	 * Uses the encoder registered for EncodedRequest in first; second and third go to the context
	 * unchanged. With no registered encoder it throws EncoderException before writing anything.
	 */
	public void encode(EncodedRequest value, ByteArrayOutputStream stream) throws IOException {
		HashMap encoders = (HashMap) first;
		ProtoEncoderContext context = new ProtoEncoderContext(stream, encoders, (HashMap) second, (MessageEncoder) third);
		ValueEncoder encoder = (MessageEncoder) encoders.get(EncodedRequest.class);
		if (encoder == null) {
			throw new EncoderException("No encoder for " + String.valueOf(EncodedRequest.class));
		}
		encoder.encode(value, context);
	}		

	@Override
	public Uri getLinkUri() {
		return (Uri) third;
	}

	/**
	 * Walks the chain linked through third. Each node adds 6 header bytes plus its value; e.g.
	 * values of 3 and 5 bytes give 6+3+6+5 = 20. Must stay in step with writeFields.
	 */
	public int encodedSize(ConstantPool constantPool) {
        Analytics current = this;
        int sum = 0;
        while (current != null) {
            String fieldName = (String) current.first;
            constantPool.addUtf8(fieldName);
            byte[] value = (byte[]) current.second;

            sum += 2; // 2 byte for id
            sum += 4; // 4 byte value-size
            sum += value.length;
            current = (Analytics) current.third;
        }
        return sum;
    }

	@Override
	public ClipDescription getDescription() {
		return (ClipDescription) second;
	}

	@Override
	public Uri getContentUri() {
		return (Uri) this.first;
	}

	@Override
	public Object getDefault() {
		return null;
	}

	/**
	 * Layout per node is a 2-byte name index, a 4-byte length, then the value bytes, matching
	 * encodedSize.
	 */
	public void writeFields(ConstantPool constantPool, ByteWriter output) {
		Analytics current = this;
		while (current != null) {  
			byte[] value = (byte[]) current.second;
			int length = value.length;
			output.putShort(constantPool.addUtf8((String) current.first));
			output.putInt(length);
			output.putBytes(value, 0, length);
			current = (Analytics) current.third;
		}
	}

	@Override
	public void requestPermission() {
	}

	/**
	 * first is null below API 33, so users must check it there.
	 */
	public Analytics(BackEventHandler type, View view) {
		int sdk = Build.VERSION.SDK_INT;
		this.first = sdk >= 34 ? new BackCallbackApi34() : sdk >= 33 ? new BackCallbackApi33() : null;
		this.second = type;
		this.third = view;
	}

	// A log transport's runtime-components factory: Analytics implemented LazyProvider and LifecycleHolder for it.
	/**
	 * Each call builds new RuntimeComponents with fresh clocks and the providers' current values.
	 */
	@Override
	public Object get() {
		WallClock wallClock = new WallClock();
		UptimeClock uptimeClock = new UptimeClock();
		EventStore eventStore = (EventStore) ((LazyProvider) first).get();
		UploadScheduler scheduler = (UploadScheduler) ((SingletonProvider) second).get();
		ValueHolder holder = (ValueHolder) ((ValueHolder) third).get();
		return new RuntimeComponents(wallClock, uptimeClock, eventStore, scheduler, holder);
	}
}
