package ads;

import java.io.File;

/** Decides whether a file is accepted. */
public interface FileMatcher {
  /**
   * Returns true when the given file should be included.
   */
  boolean accept(File pathname);
}
