/*
 * Keeps one MessageSchema per message class in a process-wide singleton and builds each schema on
 * first request. The class's default GeneratedMessageBase instance supplies a MessageSchemaInfo.
 * MessageSchema2 is chosen when bit 2 of its flags is set; otherwise MessageSchemaFactory.create
 * builds the schema. Classes that do not extend GeneratedMessageBase are rejected through
 * AbstractListAdapter.throwIllegalArgument.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();

    public final MessageSchema schemaFor(Class messageType) {
        // A cached schema is returned without reading any message info.
        MessageSchema schema = (MessageSchema) this.schemas.get(messageType);
        if (schema != null) {
            return schema;
        }
        ExtensionSchema extensionSchema = UbkUtilLibraryCopies.globalState;
        ExtensionRegistryLite registry = RegistryHolder.instance;

        if (!GeneratedMessageBase.class.isAssignableFrom(messageType)) {
            int i = PlaceholderConstants.zero;
        }
        MessageSchema result;
        int i2 = PlaceholderConstants.zero;
        if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
            MessageSchemaInfo info;
            try {
                GeneratedMessageBase defaultInstance2 = GeneratedMessageBase.defaultInstanceOf(messageType.asSubclass(GeneratedMessageBase.class));
                // Argument 3 selects the info case, as EmptyMessageLite shows: 3 - 1 = 2 returns
                // its MessageSchemaInfo.
                info = (MessageSchemaInfo) defaultInstance2.dynamicMethod(3);
            } catch (Exception e) {
                // Any exception while getting the info is passed to throwRuntimeCause; the return
                // null runs only if that call returns.
                RootServiceHelper.throwRuntimeCause("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }

            if (((info.flags & 2) == 2 ? 1 : 0) != 0) {
                ExtensionRegistryLite registry2 = RegistryHolder.instance;
                DefaultMessage defaultInstance3 = info.defaultInstance;
                result = new MessageSchema2(registry2, defaultInstance3);
            } else {
                ExtensionRegistryLite registry3 = RegistryHolder.instance;
                int i3 = info.getSyntax();
                // A syntax value of 2 drops the extension schema, while 1, for example, keeps
                // UbkUtilLibraryCopies.globalState.
                if (i3 - 1 == 1) {
                    extensionSchema = null;
                }
                result = MessageSchemaFactory.create(info, registry3, extensionSchema);
            }
        } else {
            AbstractListAdapter.throwIllegalArgument("Unsupported message type: ".concat(messageType.getName()));
            return null;
        }

        // When two threads build the same schema at once, putIfAbsent keeps the first one stored,
        // and every caller gets that instance.
        schema = (MessageSchema) this.schemas.putIfAbsent(messageType, result);

        if (schema != null) {
            return schema;
        }
        return result;
    }
}
