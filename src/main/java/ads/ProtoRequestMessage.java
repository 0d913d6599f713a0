/*
 * Holds three int fields whose presence is tracked by bits in bitField0, written through static
 * setters that change a message in place. A default instance built in the static block backs
 * newBuilder and getDefaultInstance, while dispatch answers the base class's requests.
 */
package ads;

public final class ProtoRequestMessage extends ProtoMessageBase<ProtoRequestMessage, ProtoBuilder> 
    implements ProtoMessageOrBuilder {
  private static final ProtoRequestMessage DEFAULT_INSTANCE;
  
  private int bitField0;
  private int status;
  private int code;
  private int level;

  public static ProtoBuilder newBuilder() {
    return (ProtoBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoRequestMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setStatus(ProtoRequestMessage message, int v) {
    // Presence bits are 1 for status, 2 for code and 4 for level, so setting status and then level
    // leaves bitField0 at 5.
    message.bitField0 |= 1;
    message.status = v;
  }

  public static void setCode(ProtoRequestMessage message, int v) {
    message.bitField0 |= 2;
    message.code = v;
  }

  public static void setLevel(ProtoRequestMessage message, int v) {
    message.bitField0 |= 4;
    message.level = v;
  }

  // Answers the base class's requests, selected by operation index.
  @Override
  public final Object dispatch(int i, Object obj, Object obj2) {
    // Operation indices start at 1, so i - 1 maps i = 4 to case 3, which returns a new empty
    // message; case 1 and any unknown index return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
      case 3:
        return new ProtoRequestMessage();
      case 4:
        return new ProtoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        break;
    }
    return null;
  }

  static  {
    DEFAULT_INSTANCE = new ProtoRequestMessage();
    ProtoMessageBase.registerDefaultInstance(ProtoRequestMessage.class, DEFAULT_INSTANCE);
  }
}
