/*
 * Holds one process-wide set of lazily built services: a local store, a remote repository, a PDF
 * repository built from those two, and a language tag taken from the remote config locale.
 * Companion.init creates the context and stores it in the static instance. Nothing is built until
 * a getter first asks for it, and Kotlin's default lazy computes each value only once. Asking for
 * the PDF repository pulls in the store and the remote repository, and the remote repository in
 * turn reads the language tag, so the config manager must be usable by then.
 */
package app.core;

import android.app.Application;

import config.RemoteConfigManager;

import data.LocalStore;
import data.PdfRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.network.RemoteRepository;

import java.util.Locale;
import java.util.Objects;

public final class AppContext {
  public static final Companion Companion = new Companion(null);
  /**
   * Set only through setInstance, which Companion.init calls; it stays null before that, and a
   * second init replaces it with a fresh context whose lazies are all unbuilt.
   */
  public static AppContext instance;
  public final Lazy<PdfRepository> repository;
  /**
   * Computed at most once per context; later locale changes reach the remote repository only
   * through Companion.updateLanguageTag, never through this value.
   */
  public final Lazy<String> languageTag = LazyKt.lazy(LanguageTagInit.INSTANCE);
  public final Lazy<LocalStore> localStore;
  public final Lazy<RemoteRepository> remoteRepository;

  public AppContext(Application application) {
    localStore = LazyKt.lazy(new StorageFactory(application));
    // Receives this context so the factory can read languageTag when the remote repository is
    // first built.
    remoteRepository = LazyKt.lazy(new SessionManagerFactory(application, this));
    class RepositoryFactory extends Lambda<PdfRepository> implements Function0<PdfRepository> {
      public RepositoryFactory() {
        super(0);
      }

      @Override
      public final PdfRepository invoke() {
        // Forces the storage and remote-repository lazies, so the first repository access builds
        // all three plus the language tag.
        return new PdfRepository(AppContext.storageFrom(AppContext.this), AppContext.remoteRepositoryFrom(AppContext.this));
      }
    }
    repository = LazyKt.lazy(new RepositoryFactory());
  }

  /**
   * The extra parameter is ignored; Companion.init passes null here.
   */
  public AppContext(Application application, DefaultConstructorMarker marker) {
    this(application);
  }

  /**
   * The repository of the app context. Returns null until Companion.init has run.
   */
  public static PdfRepository getInstance() {
    return instance == null ? null : instance.getRepository();
  }

  public static String languageTagFrom(AppContext appContext) {
    return appContext.getLanguageTag();
  }

  public static LocalStore storageFrom(AppContext appContext) {
    return appContext.getStorage();
  }

  public static RemoteRepository remoteRepositoryFrom(AppContext appContext) {
    return appContext.getRemoteRepository();
  }

  public static PdfRepository repositoryFrom(AppContext appContext) {
    return appContext.getRepository();
  }

  public static void setInstance(AppContext appContext) {
    instance = appContext;
  }

  public final String getLanguageTag() {
    return languageTag.getValue();
  }

  public final LocalStore getStorage() {
    return localStore.getValue();
  }

  public final RemoteRepository getRemoteRepository() {
    return remoteRepository.getValue();
  }

  public final PdfRepository getRepository() {
    return repository.getValue();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final PdfRepository getInstance() {
      return AppContext.getInstance();
    }

    public final PdfRepository getRepository() {
      AppContext appContext = AppContext.instance;
      // Throws NullPointerException when init has not run, unlike getInstance, which returns null
      // in that case.
      Objects.requireNonNull(appContext);
      return AppContext.repositoryFrom(appContext);
    }

    public final void init(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      AppContext.setInstance(new AppContext(application, null));
    }

    /**
     * Recomputes the tag from the current config locale and hands it to the remote repository,
     * building that repository if needed; does nothing before init. The cached languageTag value
     * keeps its first result.
     */
    public final void updateLanguageTag() {
      AppContext appContext = AppContext.instance;
      if (appContext != null) {
        RemoteRepository remoteRepository = AppContext.remoteRepositoryFrom(appContext);
        RemoteConfigManager.Companion configCompanion = RemoteConfigManager.Companion;
        Locale locale = configCompanion.getInstance().getLocale();
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "it.language");
        StringBuilder sb = new StringBuilder();
        // Filipino is reported as Tagalog
        if (StringsKt.startsWith(language, "fil", false)) {
          locale = new Locale("tl");
        }
        // Example: locale en_US gives en-US; a language starting with fil is replaced by
        // Locale("tl"), which has no country, so the result is tl followed by a bare hyphen.
        sb.append(locale.getLanguage());
        sb.append('-');
        sb.append(locale.getCountry());
        remoteRepository.setLang(sb.toString());
      }
    }
  }

  /**
   * Same computation as Companion.updateLanguageTag, but returning the tag instead of sending it;
   * the single INSTANCE serves every context.
   */
  public static final class LanguageTagInit extends Lambda<String> implements Function0<String> {
    public static final LanguageTagInit INSTANCE = new LanguageTagInit();

    public LanguageTagInit() {
      super(0);
    }

    @Override
    public final String invoke() {
      RemoteConfigManager.Companion configCompanion = RemoteConfigManager.Companion;
      Locale locale = configCompanion.getInstance().getLocale();
      String language = locale.getLanguage();
      Intrinsics.checkNotNullExpressionValue(language, "it.language");
      StringBuilder sb = new StringBuilder();
      // Filipino is reported as Tagalog
      if (StringsKt.startsWith(language, "fil", false)) {
        locale = new Locale("tl");
      }
      sb.append(locale.getLanguage());
      sb.append('-');
      sb.append(locale.getCountry());
      return sb.toString();
    }
  }

  public static final class StorageFactory extends Lambda<LocalStore> implements Function0<LocalStore> {
    public final Application application;

    public StorageFactory(Application application) {
      super(0);
      this.application = application;
    }

    @Override
    public final LocalStore invoke() {
      return new LocalStore(this.application);
    }
  }

  public static final class SessionManagerFactory extends Lambda<RemoteRepository> implements Function0<RemoteRepository> {
    public final Application application;
    public final AppContext appContext;

    public SessionManagerFactory(Application application, AppContext appContext) {
      super(0);
      this.application = application;
      this.appContext = appContext;
    }

    @Override
    public final RemoteRepository invoke() {
      return new RemoteRepository(this.application, AppContext.languageTagFrom(this.appContext));
    }
  }
}
