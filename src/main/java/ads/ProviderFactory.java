/*
 * On each get call, builds a ClientDataLoader from a ClientDataSource taken from the source
 * provider and a parser taken from the parser provider.
 */
package ads;

public final class ProviderFactory implements InstanceFactory {

    public final InstanceProvider<ClientDataSource> sourceProvider;
    public final InstanceProvider<ClientDataParser> parserProvider;

    public ProviderFactory(InstanceProvider<ClientDataSource> sourceProvider, InstanceProvider<ClientDataParser> parserProvider) {
        this.sourceProvider = sourceProvider;
        this.parserProvider = parserProvider;
    }

    @Override
    public final Object get() {
        InstanceProvider<ClientDataSource> provider = this.sourceProvider;
        ClientDataSource source = provider.get();
        // The parser provider is cast to ClientDataParserFactory, so any other provider type
        // injected here fails with ClassCastException.
        return new ClientDataLoader(source, ((ClientDataParserFactory) this.parserProvider).get());
    }
}
