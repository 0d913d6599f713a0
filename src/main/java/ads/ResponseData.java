/*
 * Holds response metadata, the parsed JSON body and a response handle; READER is a shared
 * ValueReader typed for this class.
 */
package ads;

import org.json.JSONObject;

public final class ResponseData {
  public static final ValueReader<ResponseData> READER = new ResponseDataReader();
  public final ResponseMetadata metadata;
  public final JSONObject json;
  public final ResponseHandle handle;

  public ResponseData(ResponseMetadata metadata, JSONObject json, ResponseHandle handle) {
    this.metadata = metadata;
    this.json = json;
    this.handle = handle;
  }
}
