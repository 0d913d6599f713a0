/*
 * Wires the ad-loading object graph for one scope. The constructor takes the parent component
 * appComponent and a set of module objects, turns them into fg3 providers and stores them in final
 * fields. Later providers are built from the fields assigned above them. Single providers are
 * grouped into sets by dg3 builders and into keyed maps by wf3 and zf3 builders. These groups feed
 * the large pipeline providers, ending with q01Provider, which getRequestPipeline reads. The
 * static get methods let other classes reach individual providers of a given instance once
 * construction has finished.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.z3_2;

import java.util.Map;
import java.util.Set;

/** Component wiring the providers used for ad signals, rendering and request handling. */
public final class AdsComponent extends rc1 {

    /**
     * Parent component. The constructor calls the static bt0 accessors on it (bt0.E, bt0.c0, bt0.F
     * and others) to pull in parent providers, and createRenderer passes it to every ns0 it
     * builds.
     */
    public final bt0 appComponent;
    /**
     * Holds the mbModule argument. The same module feeds many single and set providers in the
     * constructor (h91, r91, c91, b91 and more), and getModuleAdapter returns it.
     */
    public final a91 moduleAdapter;
    /**
     * Field initializers run before the constructor body, so self is already set when tf3.b(self)
     * builds rc1Provider. A final field that is read before its assignment would be null.
     */
    public final AdsComponent self = this;

    /**
     * Built from aModule and the parent's bt0.E provider. It is the root Context for most signal
     * providers; appContextProvider is a separate provider derived from it.
     */
    public final fg3<Context> contextProvider;
    public final fg3<wi0> configProvider;
    public final fg3<com.google.android.gms.internal.ads.d5_2> adConfigProvider;
    /**
     * The p31 source contributed by bmComponent over adConfigProvider. It is the first single
     * entry in p31SetProvider.
     */
    public final fg3<ua1<p31>> signalsProvider;
    public final fg3<String> adUnitIdProvider;
    public final fg3<String> versionProvider;
    public final fg3<com.google.android.gms.internal.ads.v_2> requestInfoProvider;
    public final fg3<wf2> wf2Provider;
    public final fg3<com.google.android.gms.internal.ads.j3_2> templateLoaderProvider;
    public final fg3<ua1<p31>> rendererProvider;
    public final fg3<qn1> qn1Provider;
    public final fg3<gn1> gn1Provider;
    public final fg3<zm2> zm2Provider;
    public final fg3<ku1> ku1Provider;
    public final fg3<ua1<p31>> loaderProvider;
    public final fg3<com.google.android.gms.internal.ads.k3_2> k3Provider;
    /**
     * Comes from nbnModule with k3Provider and ll2.b(). Nine fields in this class follow that same
     * three-argument pattern, one per event type.
     */
    public final fg3<Set<ua1<p31>>> rendererSetProvider;
    public final fg3<Set<ua1<p31>>> loaderSetProvider;
    public final fg3<si2> si2Provider;
    public final fg3<aq1> aq1Provider;
    public final fg3<ua1<p31>> rendererProvider2;
    public final fg3<bn1> signalsBn1Provider;
    public final fg3<bn1> rendererBn1Provider;
    /**
     * Map of two entries, keyed by the j5_2 constants SIGNALS and RENDERER.
     */
    public final fg3<Map<com.google.android.gms.internal.ads.j5_2, bn1>> bn1ByKeyProvider;
    public final fg3<cn1> cn1Provider;
    public final fg3<Set<ua1<qm2>>> qm2SetProvider;
    /**
     * Declared without a type argument. It holds the one-entry set built from pn1.b(), which
     * xn1Provider consumes.
     */
    public final fg3 qm2SetBuilder;
    public final fg3<xn1> xn1Provider;
    /**
     * This is the field. Inside the constructor, a local variable of the same name shadows it, so
     * the field must be reached as this.ruSetBuilder.
     */
    public final fg3 ruSetBuilder;
    public final fg3<ru1> ru1Provider;
    public final fg3<ua1<qm2>> qm2Provider;
    public final fg3<Set<ua1<qm2>>> qm2SetRoutes;
    public final fg3<ev1> ev1Provider;
    public final fg3<hv1> hv1Provider;
    public final fg3<ua1<qm2>> qm2Provider2;
    public final fg3<Set<ua1<qm2>>> qm2SetProvider3;
    /**
     * An sm2 wrapper over qm2SetProvider3. pm2Provider is built from this field, not from the raw
     * merged set.
     */
    public final fg3 qm2SetMerged;
    public final fg3<pm2> pm2Provider;
    public final fg3<Context> appContextProvider;
    public final fg3<ApplicationInfo> appInfoProvider;
    public final fg3<PackageInfo> packageInfoProvider;
    public final fg3<px2<String>> stringListProvider;
    public final fg3<f6.l1_2> l1Provider;
    public final fg3<com.google.android.gms.internal.ads.q1_2> q1Provider;
    public final fg3<a11> a11Provider;
    public final fg3<String> adRequestUrlProvider;
    public final fg3<b62> b62Provider;
    public final fg3<z42> z42Provider;
    public final fg3<r42> r42Provider;
    public final fg3<Set<String>> stringSetProvider;
    public final fg3<o82> o82Provider;
    public final fg3<i52> i52Provider;
    public final fg3<d72> d72Provider;
    public final fg3 adConfigBuilder;
    public final fg3<Bundle> bundleProvider;
    public final fg3<w82> w82Provider;
    public final fg3<a72> a72Provider;
    public final fg3<t82> t82Provider;
    public final fg3<ca2> ca2Provider;
    public final fg3<p52> p52Provider;
    public final fg3<e62> e62Provider;
    public final fg3<px2<String>> stringListProvider2;
    public final fg3<w42> w42Provider;
    public final fg3<y92> y92Provider;
    public final fg3<ua2> ua2Provider;
    public final fg3<y72> y72Provider;
    public final fg3<u92> u92Provider;
    public final fg3<h72> h72Provider;
    public final fg3<c82> c82Provider;
    public final fg3<u52> u52Provider;
    public final fg3<z3_2> z3Provider;
    public final fg3<i92> i92Provider;
    public final fg3<ga2> ga2Provider;
    public final fg3<com.google.android.gms.internal.ads.o4_2> o4Provider;
    public final fg3<n62> n62Provider;
    public final fg3<String> userAgentProvider;
    public final fg3<z82> z82Provider;
    public final fg3<s62> s62Provider;
    public final fg3<u72> u72Provider;
    public final fg3<q92> q92Provider;
    public final fg3<m72> m72Provider;
    public final fg3<x52> x52Provider;
    /**
     * Holds 32 single providers, all built in the constructor. Together they form the set that
     * naBundleProvider combines.
     */
    public final fg3<Set<ja2<? extends ia2<Bundle>>>> jaSetProvider;
    public final fg3<na2<Bundle>> naBundleProvider;
    public final fg3<r21> r21Provider;
    public final fg3<wu1> wu1Provider;
    public final fg3<av1> av1Provider;
    public final fg3<mv1> mv1Provider;
    public final fg3<cv1> cv1Provider;
    public final fg3<ua1<p31>> interstitialRendererProvider;
    public final fg3<Set<ua1<p31>>> p31SetProvider;
    public final fg3<o31> o31Provider;
    public final fg3<ua1<h61>> h61Provider;
    public final fg3<ua1<h61>> h61Provider2;
    public final fg3<c21> c21Provider;
    public final fg3<ua1<h61>> h61Provider3;
    public final fg3<ua1<h61>> h61Provider4;
    public final fg3<Set<ua1<h61>>> h61SetProvider;
    public final fg3<Set<ua1<h61>>> h61SetProvider2;
    public final fg3<ua1<h61>> h61Provider5;
    public final fg3 ssProvider;
    public final fg3<ua1<h61>> h61Provider6;
    public final fg3<Set<ua1<h61>>> h61SetProvider3;
    public final fg3<f61> f61Provider;
    public final fg3<ua1<m61>> m61Provider;
    public final fg3<Set<ua1<m61>>> m61SetProvider;
    public final fg3<j61> j61Provider;
    public final fg3<cs1> cs1Provider;
    /**
     * The only value in lu0MapProvider, stored under the key "setAppMeasurementNPA".
     */
    public final fg3 appMeasurementNpaProvider;
    public final fg3<Map<String, lu0>> lu0MapProvider;
    public final fg3<av0> cookieProvider;
    public final fg3<wu0> renderInBrowserProvider;
    public final fg3<mu0> contentUrlOptOutProvider;
    public final fg3<ou0> contentVerticalProvider;
    public final fg3<uu0> consentConfigProvider;
    public final fg3<qu0> inspectorProvider;
    public final fg3<cv0> testModeProvider;
    public final fg3<su0> policyViolationsProvider;
    /**
     * Eight string-keyed ku0 providers. iu0Provider combines this map with lu0MapProvider.
     */
    public final fg3<Map<String, ku0>> ku0MapProvider;
    public final fg3<iu0> iu0Provider;
    public final fg3<com.google.android.gms.internal.ads.w3_2> w3Provider;
    public final fg3<tw1> tw1Provider;
    public final fg3<c02> c02Provider;
    public final fg3<ni2> ni2Provider;
    public final fg3<pn2> pn2Provider;
    /**
     * Wraps self. Through it, zy1Provider, thirdPartyRendererProvider, firstPartyRendererProvider,
     * j22Provider and ey1Provider all refer back to this component.
     */
    public final fg3<rc1> rc1Provider;
    public final fg3<zy1> zy1Provider;
    public final fg3<h12> h12Provider;
    public final fg3<ow1<com.google.android.gms.internal.ads.y2_2>> rtbRendererProvider;
    public final fg3<vy1> thirdPartyRendererProvider;
    public final fg3<p12<com.google.android.gms.internal.ads.y2_2, kj2, com.google.android.gms.internal.ads.u3_2>> p12Provider;
    public final fg3<wy> wyProvider;
    public final fg3<com.google.android.gms.internal.ads.t2_2> t2Provider;
    public final fg3<fl1> fl1Provider;
    public final fg3<ry1> firstPartyRendererProvider;
    public final fg3<ty> tyProvider;
    public final fg3<j22> j22Provider;
    public final fg3<b22<com.google.android.gms.internal.ads.y2_2>> customRendererProvider;
    public final fg3<ey1> ey1Provider;
    public final fg3<v21> v21Provider;
    public final fg3<d22> d22Provider;
    public final fg3<a91> a91Provider;
    public final fg3<xz1> xz1Provider;
    /**
     * Six named renderer providers. The key strings in this map are the names the map is looked up
     * by, and rz0Provider is built over it.
     */
    public final fg3<Map<String, ow1<com.google.android.gms.internal.ads.y2_2>>> rendererMapProvider;
    public final fg3<rz0<com.google.android.gms.internal.ads.y2_2>> rz0Provider;
    public final fg3<g02<com.google.android.gms.internal.ads.y2_2>> g02Provider;
    public final fg3<ua1<v81>> v81Provider;
    public final fg3<ua1<v81>> v81Provider2;
    public final fg3<Set<ua1<v81>>> v81SetProvider;
    public final fg3<t81> t81Provider;
    public final fg3<mi2> mi2Provider;
    public final fg3<ps1> ps1Provider;
    public final fg3<com.google.android.gms.internal.ads.t3_2> t3Provider;
    public final fg3<it1> it1Provider;
    public final fg3<fs1> fs1Provider;
    public final fg3<wq1> wq1Provider;
    public final fg3<wr1> networkProvider;
    /**
     * Built by zf3 rather than wf3. Its declared value type is fg3<xs1>, a provider, whereas
     * rendererMapProvider maps names to ow1 values.
     */
    public final fg3<Map<String, fg3<xs1>>> xs1MapProvider;
    public final fg3<vs1> vs1Provider;
    /**
     * The provider at the end of the request chain, read by getRequestPipeline.
     */
    public final fg3<q01<com.google.android.gms.internal.ads.y2_2>> q01Provider;
    public final fg3<Set<ua1<h41>>> h41SetProvider;
    public final fg3<Set<ua1<h41>>> h41SetProvider2;
    public final fg3<ua1<m31>> m31Provider;
    public final fg3<Set<ua1<m31>>> m31SetProvider;
    public final fg3<Set<ua1<m31>>> m31SetProvider2;
    public final fg3<na1> na1Provider;
    public final fg3<ua1<m31>> m31Provider2;
    public final fg3<ua1<g41>> g41Provider;
    public final fg3<ua1<g41>> g41Provider2;
    public final fg3<Set<ua1<g41>>> g41SetProvider;
    public final fg3<Set<ua1<g41>>> g41SetProvider2;
    public final fg3<Set<ua1<com.google.android.gms.internal.ads.s2_2>>> s2SetProvider;
    public final fg3<ua1<xr>> xrProvider;
    public final fg3<ua1<xr>> xrProvider2;
    public final fg3<Set<ua1<xr>>> xrSetProvider;
    public final fg3<Set<ua1<xr>>> xrSetProvider2;
    public final fg3<Set<ua1<eb1>>> eb1SetProvider;
    public final fg3<Set<ua1<ab1>>> ab1SetProvider;
    public final fg3<ua1<b51>> b51Provider;
    public final fg3<ua1<b51>> b51Provider2;
    public final fg3<ua1<b51>> b51Provider3;
    public final fg3<Set<ua1<b51>>> b51SetProvider;
    public final fg3<Set<ua1<b51>>> b51SetProvider2;
    public final fg3<Set<ua1<b51>>> b51SetProvider3;
    public final fg3<ua1<b51>> b51Provider4;
    public final fg3<Set<ua1<cc_2>>> ccSetProvider;
    public final fg3<Set<ua1<cc_2>>> ccSetProvider2;
    public final fg3<Set<ua1<cc_2>>> ccSetProvider3;
    public final fg3<k81> k81Provider;
    public final fg3<Set<ua1<e6.q_2>>> qSetProvider;
    public final fg3<Set<ua1<com.google.android.gms.ads.d_2.a_2>>> adSetProvider;
    public final fg3<Set<ua1<c41>>> c41SetProvider;
    public final fg3<Set<ua1<zp2>>> zp2SetProvider;
    public final fg3<Set<ua1<zp2>>> zp2SetProvider2;
    public final fg3<h51> h51Provider;
    public final fg3<Set<ua1<pl>>> plSetProvider;
    public final fg3<Set<ua1<d81>>> d81SetProvider;

    /**
     * Reads o31Provider. That provider was built from mbModule and p31SetProvider, which gathers
     * five single p31 sources and two p31 sets.
     */
    @Override
    public final o31 getRendererConfig() {
        return o31Provider.a();
    }

    /**
     * Reads q01Provider. That provider was built from twelve inputs in the constructor, including
     * cs1, pm2, iu0, g02, r21 and vs1.
     */
    @Override
    public final q01<com.google.android.gms.internal.ads.y2_2> getRequestPipeline() {
        return q01Provider.a();
    }

    /**
     * Builds a new ns0 on every call, with nothing cached. It is given the parent component, this
     * component through self, the caller's request and options, and a null final argument.
     */
    @Override
    public final ub1 createRenderer(
            e01 request, xb1 options) {
        return new ns0(appComponent, self, request, options, null);
    }

    /**
     * Assignment order is load-bearing. A provider that reads a field not yet assigned above it
     * would receive null. Any new provider must therefore go after everything it depends on.
     */
    public AdsComponent(bt0 appComponent, s01 bnComponent, qj2 bmComponent, e21 nmbModule, ho1 nbnModule, a91 mbModule, x21 mbpModule, tj2 aModule, d22 mbmModule, mi2 iomModule, wf2 signalsModule, com.google.android.gms.internal.ads.o4_2 templateModule, ss0 nvModule) {
        this.appComponent = appComponent;
        this.moduleAdapter = mbModule;
        // contextProvider and configProvider both come from aModule paired with a parent provider.
        // adConfigProvider then combines the two.
        this.contextProvider = new vj2(aModule, bt0.E(appComponent));
        this.configProvider = new wj2(aModule, bt0.c0(appComponent));
        this.adConfigProvider = qf3.b(new sj2(contextProvider, configProvider));
        this.signalsProvider = new rj2(bmComponent, adConfigProvider);
        this.adUnitIdProvider = new lr1(contextProvider);
        this.versionProvider =
                qf3.b(or1.b());
        // Takes bt0.E and bt0.F from the parent, together with adUnitIdProvider, uc1.b() and
        // versionProvider. templateLoaderProvider and the later fl1Provider reuse it.
        this.requestInfoProvider =
                qf3.b(new zl1(bt0.E(appComponent), adUnitIdProvider, bt0.F(appComponent), uc1.b(), versionProvider));
        // Turns the signalsModule instance itself into a provider with tf3.c. templateModule
        // (o4Provider) and iomModule (mi2Provider) are handled the same way later on.
        this.wf2Provider = tf3.c(signalsModule);
        this.templateLoaderProvider =
                qf3.b(new qm1(requestInfoProvider, wf2Provider));
        // First of six template-loader sources, each built as (templateLoaderProvider, ll2.b()).
        // bm1 here produces p31, and fm1, dm1, cm1, am1 and em1 below produce the other event
        // types.
        this.rendererProvider =
                qf3.b(new bm1(templateLoaderProvider, ll2.b()));
        this.qn1Provider =
                qf3.b(new rn1(bt0.Q(appComponent), configProvider));
        this.gn1Provider =
                qf3.b(new hn1(qn1Provider, bt0.Q(appComponent)));
        this.zm2Provider =
                qf3.b(new pr1(versionProvider));
        this.ku1Provider =
                qf3.b(new lu1(zm2Provider, bt0.H(appComponent), configProvider));
        // Uses the gn1Provider, ll2.b(), ku1Provider pattern. The same triple is reused by in1,
        // jn1 and mn1 for h61, m61 and b51.
        this.loaderProvider =
                qf3.b(new kn1(gn1Provider, ll2.b(), ku1Provider));
        // k3Provider is fed to the nine nbnModule set providers: jo1, ro1, no1, ko1, io1, qo1,
        // po1, lo1 and oo1.
        this.k3Provider =
                qf3.b(new so1(bt0.d0(appComponent), bt0.V(appComponent)));
        this.rendererSetProvider =
                new jo1(nbnModule, k3Provider, ll2.b());
        this.loaderSetProvider = new h91(mbModule);
        this.si2Provider = new c31(mbpModule);
        // aq1Provider is shared by rendererProvider2 (dq1), h61Provider5 (cq1) and the static
        // newAq1Listener.
        this.aq1Provider = qf3.b(new eq1(bt0.U(appComponent), si2Provider));
        this.rendererProvider2 = new dq1(aq1Provider, ll2.b());
        this.signalsBn1Provider =
                qf3.b(hm1.b());
        this.rendererBn1Provider =
                qf3.b(jm1.b());
        // The capacity passed to wf3.c matches the number of entries added: two here. The same
        // rule holds for the ku0 map (8), the lu0 map (1) and the renderer map (6).
        vf3 bn1ByKeyBuilder = wf3.c(2);
        bn1ByKeyBuilder.b(com.google.android.gms.internal.ads.j5_2.SIGNALS, signalsBn1Provider);
        bn1ByKeyBuilder.b(com.google.android.gms.internal.ads.j5_2.RENDERER, rendererBn1Provider);
        this.bn1ByKeyProvider = bn1ByKeyBuilder.c();
        this.cn1Provider =
                new dn1(requestInfoProvider, bn1ByKeyProvider);
        this.qm2SetProvider =
                qf3.b(new km1(ll2.b(), cn1Provider));
        // In dg3.b(x, y), x counts the single providers added with a and y counts the set
        // providers added with b. This builder takes one single and no sets. Keep both numbers in
        // step when changing any builder.
        cg3 ruSetBuilder0 = dg3.b(1, 0);
        ruSetBuilder0.a(pn1.b());
        this.qm2SetBuilder = ruSetBuilder0.c();
        this.xn1Provider =
                qf3.b(new yn1(qn1Provider, qm2SetBuilder, bt0.K(appComponent)));
        // This local builder shadows the field ruSetBuilder. The next line stores the built set
        // into the field, and su1 reads the field, not the builder.
        cg3 ruSetBuilder = dg3.b(1, 0);
        ruSetBuilder.a(pu1.b());
        this.ruSetBuilder = ruSetBuilder.c();
        this.ru1Provider =
                qf3.b(new su1(this.ruSetBuilder, zm2Provider));
        this.qm2Provider =
                qf3.b(new nn1(xn1Provider, ll2.b(), ru1Provider));
        this.qm2SetRoutes =
                new ro1(nbnModule, k3Provider, ll2.b());
        this.ev1Provider =
                qf3.b(gv1.b());
        this.hv1Provider =
                new iv1(ev1Provider);
        this.qm2Provider2 =
                qf3.b(new vu1(hv1Provider, ll2.b()));
        // The merge adds two sets with b (qm2SetProvider, qm2SetRoutes) and two singles with a
        // (qm2Provider, qm2Provider2), which matches dg3.b(2, 2). This local also shadows the
        // field qm2SetMerged, which is assigned from the sm2 wrapper.
        cg3 qm2SetMerged = dg3.b(2, 2);
        qm2SetMerged.b(qm2SetProvider);
        qm2SetMerged.a(qm2Provider);
        qm2SetMerged.b(qm2SetRoutes);
        qm2SetMerged.a(qm2Provider2);
        this.qm2SetProvider3 = qm2SetMerged.c();
        this.qm2SetMerged = new sm2(qm2SetProvider3);
        // pm2Provider is built from the field this.qm2SetMerged (the sm2 wrapper).
        // stringListProvider, r21Provider, rtbRendererProvider, p12Provider,
        // customRendererProvider, g02Provider and q01Provider all reuse it.
        this.pm2Provider =
                qf3.b(new rm2(ll2.b(), bt0.G(appComponent), this.qm2SetMerged));
        // appContextProvider comes from mbpModule applied to contextProvider. appInfoProvider,
        // packageInfoProvider and most renderer providers take this one instead of
        // contextProvider.
        this.appContextProvider = qf3.b(new y21(mbpModule, contextProvider));
        this.appInfoProvider = new er1(appContextProvider);
        this.packageInfoProvider = qf3.b(new kr1(appContextProvider, appInfoProvider));
        this.stringListProvider =
                qf3.b(new cr1(pm2Provider, appContextProvider));
        this.l1Provider =
                new uj2(aModule, bt0.c0(appComponent));
        this.q1Provider =
                qf3.b(new z01(bt0.K(appComponent), configProvider, si2Provider));
        this.a11Provider =
                qf3.b(new b11(bt0.K(appComponent), q1Provider));
        // adRequestUrlProvider is derived from mbpModule and a11Provider. It is used by
        // b62Provider and pn2Provider.
        this.adRequestUrlProvider = new a31(mbpModule, a11Provider);
        this.b62Provider =
                new c62(adRequestUrlProvider, bt0.P(appComponent), a11Provider, adConfigProvider, si2Provider);
        this.z42Provider =
                new b52(bt0.f0(appComponent), si2Provider, contextProvider, bt0.c0(appComponent));
        this.r42Provider =
                new t42(bt0.K(appComponent), si2Provider);
        // The one-entry stringSetProvider is shared by o82Provider and adConfigBuilder (e52).
        cg3 stringSetBuilder = dg3.b(1, 0);
        stringSetBuilder.a(wc1.b());
        this.stringSetProvider = stringSetBuilder.c();
        this.o82Provider =
                new q82(ll2.b(), contextProvider, stringSetProvider);
        this.i52Provider =
                new n52(ll2.b(), bt0.M(appComponent), bt0.R(appComponent), bt0.g0(appComponent));
        this.d72Provider =
                new f72(appContextProvider, ll2.b());
        this.adConfigBuilder = new e52(stringSetProvider);
        this.bundleProvider = new z21(mbpModule);
        this.w82Provider =
                new y82(ll2.b(), bundleProvider);
        this.a72Provider =
                new b72(contextProvider, ll2.b());
        this.t82Provider =
                new u82(appInfoProvider, packageInfoProvider);
        this.ca2Provider = new da2(wf2Provider);
        this.p52Provider =
                new r52(ll2.b(), si2Provider, bt0.F(appComponent), configProvider);
        this.e62Provider =
                new g62(ll2.b(), contextProvider);
        this.stringListProvider2 =
                qf3.b(new br1(bt0.W(appComponent), contextProvider, ll2.b()));
        this.w42Provider =
                new x42(stringListProvider2, ll2.b());
        this.y92Provider =
                new aa2(ll2.b(), contextProvider, bt0.F(appComponent));
        this.ua2Provider =
                new va2(ll2.b(), contextProvider);
        this.y72Provider =
                new a82(ll2.b());
        this.u92Provider =
                new w92(bt0.S(appComponent), ll2.b(), contextProvider);
        this.h72Provider =
                new k72(ll2.b());
        this.c82Provider =
                new e82(ll2.b(), bt0.i0(appComponent));
        this.u52Provider =
                new v52(ll2.b(), bt0.c0(appComponent));
        this.z3Provider =
                qf3.b(new m22(bt0.M(appComponent)));
        this.i92Provider =
                new l92(ll2.b(), bt0.G(appComponent), wc1.b(), bt0.O(appComponent), appContextProvider, si2Provider, z3Provider, bt0.M(appComponent));
        this.ga2Provider =
                new ha2(ll2.b(), contextProvider);
        this.o4Provider =
                tf3.c(templateModule);
        this.n62Provider =
                new o62(o4Provider);
        this.userAgentProvider =
                qf3.b(jr1.b());
        this.z82Provider =
                new b92(versionProvider, userAgentProvider);
        this.s62Provider =
                new t62(ll2.b(), bt0.T(appComponent), si2Provider, wc1.b());
        this.u72Provider =
                new w72(ll2.b(), bt0.U(appComponent));
        this.q92Provider =
                new s92(ll2.b(), bt0.G(appComponent), wc1.b(), appContextProvider, si2Provider, bt0.V(appComponent));
        this.m72Provider =
                new o72(ll2.b(), si2Provider);
        this.x52Provider =
                new z52(contextProvider);
        // Adds 32 single providers, which matches dg3.b(32, 0). Two of them, bt0.f0 and bt0.h0,
        // come straight from the parent component. bt0.f0 is also an input to z42Provider. Adding
        // or removing an entry means changing the 32.
        cg3 jaSetBuilder = dg3.b(32, 0);
        jaSetBuilder.a(b62Provider);
        jaSetBuilder.a(z42Provider);
        jaSetBuilder.a(r42Provider);
        jaSetBuilder.a(o82Provider);
        jaSetBuilder.a(i52Provider);
        jaSetBuilder.a(d72Provider);
        jaSetBuilder.a(adConfigBuilder);
        jaSetBuilder.a(w82Provider);
        jaSetBuilder.a(a72Provider);
        jaSetBuilder.a(t82Provider);
        jaSetBuilder.a(ca2Provider);
        jaSetBuilder.a(p52Provider);
        jaSetBuilder.a(e62Provider);
        jaSetBuilder.a(w42Provider);
        jaSetBuilder.a(y92Provider);
        jaSetBuilder.a(bt0.f0(appComponent));
        jaSetBuilder.a(ua2Provider);
        jaSetBuilder.a(bt0.h0(appComponent));
        jaSetBuilder.a(y72Provider);
        jaSetBuilder.a(u92Provider);
        jaSetBuilder.a(h72Provider);
        jaSetBuilder.a(c82Provider);
        jaSetBuilder.a(u52Provider);
        jaSetBuilder.a(i92Provider);
        jaSetBuilder.a(ga2Provider);
        jaSetBuilder.a(n62Provider);
        jaSetBuilder.a(z82Provider);
        jaSetBuilder.a(s62Provider);
        jaSetBuilder.a(u72Provider);
        jaSetBuilder.a(q92Provider);
        jaSetBuilder.a(m72Provider);
        jaSetBuilder.a(x52Provider);
        this.jaSetProvider = jaSetBuilder.c();
        // Combines all 32 sources with ll2.b(). The result, naBundleProvider, becomes the last
        // argument of r21Provider.
        this.naBundleProvider =
                new oa2<>(ll2.b(), jaSetProvider);
        // r21Provider gathers pm2, application and package info, adUnitIdProvider, hr1.b(), both
        // string lists' sources, l1Provider, versionProvider and naBundleProvider. Both
        // mv1Provider and q01Provider depend on it.
        this.r21Provider =
                new s21(pm2Provider, bt0.F(appComponent), appInfoProvider, adUnitIdProvider, hr1.b(), packageInfoProvider, stringListProvider, l1Provider, versionProvider, naBundleProvider);
        this.wu1Provider = new xu1(contextProvider);
        this.av1Provider =
                new bv1(wu1Provider, bt0.J(appComponent));
        this.mv1Provider =
                new nv1(contextProvider, r21Provider, ev1Provider, av1Provider, l1Provider);
        // cv1Provider is the common base of interstitialRendererProvider (tu1) and b51Provider4
        // (uu1). Each pairs it with ll2.b().
        this.cv1Provider =
                qf3.b(new dv1(mv1Provider, l1Provider));
        this.interstitialRendererProvider =
                qf3.b(new tu1(cv1Provider, ll2.b()));
        // dg3.b(5, 2) matches five singles (signals, renderer, loader, rendererProvider2,
        // interstitialRendererProvider) and two sets (rendererSetProvider, loaderSetProvider).
        cg3 p31SetBuilder = dg3.b(5, 2);
        p31SetBuilder.a(signalsProvider);
        p31SetBuilder.a(rendererProvider);
        p31SetBuilder.a(loaderProvider);
        p31SetBuilder.b(rendererSetProvider);
        p31SetBuilder.b(loaderSetProvider);
        p31SetBuilder.a(rendererProvider2);
        p31SetBuilder.a(interstitialRendererProvider);
        this.p31SetProvider = p31SetBuilder.c();
        this.o31Provider =
                qf3.b(new b91(mbModule, p31SetProvider));
        // The h61 group draws on the same families as p31. Those families are bnComponent with
        // a11Provider, the template loader, the gn1 triple, the nbnModule and mbModule sets, and
        // aq1. This group adds c21Provider through nmbModule and the ss1-based h61Provider6.
        this.h61Provider =
                new x01(bnComponent, a11Provider);
        this.h61Provider2 =
                qf3.b(new fm1(templateLoaderProvider, ll2.b()));
        this.c21Provider =
                qf3.b(new d21(contextProvider, si2Provider, bt0.F(appComponent), l1Provider, bt0.R(appComponent)));
        this.h61Provider3 =
                qf3.b(new f21(nmbModule, c21Provider));
        this.h61Provider4 =
                qf3.b(new in1(gn1Provider, ll2.b(), ku1Provider));
        this.h61SetProvider =
                new no1(nbnModule, k3Provider, ll2.b());
        this.h61SetProvider2 = new r91(mbModule);
        this.h61Provider5 =
                new cq1(aq1Provider, ll2.b());
        this.ssProvider =
                new ss1(contextProvider, bt0.S(appComponent));
        this.h61Provider6 =
                qf3.b(new dr1(ssProvider, ll2.b()));
        // dg3.b(6, 2) matches six single h61 providers and two sets (h61SetProvider,
        // h61SetProvider2).
        cg3 h61SetBuilder = dg3.b(6, 2);
        h61SetBuilder.a(h61Provider);
        h61SetBuilder.a(h61Provider2);
        h61SetBuilder.a(h61Provider3);
        h61SetBuilder.a(h61Provider4);
        h61SetBuilder.b(h61SetProvider);
        h61SetBuilder.b(h61SetProvider2);
        h61SetBuilder.a(h61Provider5);
        h61SetBuilder.a(h61Provider6);
        this.h61SetProvider3 = h61SetBuilder.c();
        // f61Provider wraps the merged h61 set. It is shared by cs1Provider and vs1Provider.
        this.f61Provider =
                new g61(h61SetProvider3);
        this.m61Provider =
                qf3.b(new jn1(gn1Provider, ll2.b(), ku1Provider));
        cg3 m61SetBuilder = dg3.b(1, 0);
        m61SetBuilder.a(m61Provider);
        this.m61SetProvider = m61SetBuilder.c();
        this.j61Provider =
                new l61(m61SetProvider);
        // cs1Provider combines parent providers with si2Provider, ll2.b(), wc1.b(), f61Provider
        // and j61Provider. It is the first argument of q01Provider.
        this.cs1Provider =
                new ds1(bt0.V(appComponent), contextProvider, bt0.F(appComponent), si2Provider, ll2.b(), wc1.b(), f61Provider, j61Provider);
        this.appMeasurementNpaProvider =
                new zu0(bt0.j0(appComponent));
        vf3 lu0MapBuilder = wf3.c(1);
        lu0MapBuilder.b("setAppMeasurementNPA", appMeasurementNpaProvider);
        this.lu0MapProvider = lu0MapBuilder.c();
        this.cookieProvider = new bv0(appContextProvider);
        this.renderInBrowserProvider =
                new xu0(bt0.i0(appComponent));
        this.contentUrlOptOutProvider =
                qf3.b(new nu0(l1Provider));
        this.contentVerticalProvider = new pu0(l1Provider);
        this.consentConfigProvider = new vu0(contextProvider);
        this.inspectorProvider =
                new ru0(bt0.U(appComponent));
        this.testModeProvider =
                new dv0(bt0.U(appComponent));
        this.policyViolationsProvider =
                new tu0(bt0.U(appComponent));
        // Eight entries, matching wf3.c(8). Each key string is paired with one ku0 provider.
        // iu0Provider combines this map with the single-entry lu0 map.
        vf3 ku0MapBuilder = wf3.c(8);
        ku0MapBuilder.b("setCookie", cookieProvider);
        ku0MapBuilder.b("setRenderInBrowser", renderInBrowserProvider);
        ku0MapBuilder.b("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        ku0MapBuilder.b("contentVerticalOptedOutSetting", contentVerticalProvider);
        ku0MapBuilder.b("setAppMeasurementConsentConfig", consentConfigProvider);
        ku0MapBuilder.b("setInspectorGesture", inspectorProvider);
        ku0MapBuilder.b("setTestMode", testModeProvider);
        ku0MapBuilder.b("setPolicyViolations", policyViolationsProvider);
        this.ku0MapProvider = ku0MapBuilder.c();
        this.iu0Provider =
                new ju0(lu0MapProvider, ku0MapProvider);
        this.w3Provider =
                new d02(bt0.k0(appComponent), bt0.L(appComponent), bt0.a0(appComponent), bt0.H(appComponent));
        this.tw1Provider =
                qf3.b(vw1.b());
        // c02Provider comes from mbModule with the parent's bt0.K, w3Provider and tw1Provider. It
        // feeds pn2Provider and g02Provider.
        this.c02Provider =
                qf3.b(new y91(mbModule, bt0.K(appComponent), w3Provider, tw1Provider));
        this.ni2Provider =
                new b31(mbpModule);
        this.pn2Provider =
                qf3.b(new qn2(c02Provider, bt0.F(appComponent), adRequestUrlProvider, bt0.P(appComponent), appContextProvider, ni2Provider, bt0.K(appComponent), bt0.W(appComponent)));
        // Because the component extends rc1, wrapping self lets the renderer providers below
        // receive this component wherever an rc1 is expected.
        this.rc1Provider =
                tf3.b(self);
        this.zy1Provider =
                new az1(appContextProvider, rc1Provider);
        this.h12Provider =
                new i12(z3Provider);
        this.rtbRendererProvider =
                new xc1(pm2Provider, bt0.e0(appComponent), zy1Provider, h12Provider);
        this.thirdPartyRendererProvider =
                new wy1(appContextProvider, bt0.F(appComponent), rc1Provider, ll2.b());
        this.p12Provider =
                new q12<>(pm2Provider, bt0.e0(appComponent), bt0.m0(appComponent), thirdPartyRendererProvider);
        this.wyProvider =
                qf3.b(new xy(contextProvider, bt0.G(appComponent), bt0.l0(appComponent)));
        this.t2Provider =
                new n21(bt0.t0(appComponent));
        this.fl1Provider =
                qf3.b(new hl1(tt0.a(), appContextProvider, bt0.W(appComponent), wyProvider, bt0.F(appComponent), bt0.X(appComponent), requestInfoProvider, t2Provider));
        this.firstPartyRendererProvider =
                new sy1(appContextProvider, bt0.F(appComponent), si2Provider, bt0.I(appComponent), rc1Provider, fl1Provider, d40.b());
        this.tyProvider = new e22(mbmModule);
        this.j22Provider =
                new k22(appContextProvider, rc1Provider);
        this.customRendererProvider =
                new c22<>(pm2Provider, bt0.e0(appComponent), tyProvider, j22Provider);
        this.ey1Provider =
                new fy1(appContextProvider, bt0.I(appComponent), rc1Provider, bt0.i0(appComponent));
        this.v21Provider = new d31(mbpModule);
        this.d22Provider =
                new f22(mbmModule);
        this.a91Provider =
                new u91(mbModule);
        this.xz1Provider =
                new yz1(bt0.V(appComponent), v21Provider, d22Provider, a91Provider);
        // Six named entries, matching wf3.c(6). The names link each renderer provider to its slot.
        // rz0Provider wraps the map, and g02Provider takes rz0Provider.
        vf3 rendererMapBuilder = wf3.c(6);
        rendererMapBuilder.b("RtbRendererInterstitial", rtbRendererProvider);
        rendererMapBuilder.b("ThirdPartyRenderer", p12Provider);
        rendererMapBuilder.b("FirstPartyRenderer", firstPartyRendererProvider);
        rendererMapBuilder.b("CustomRenderer", customRendererProvider);
        rendererMapBuilder.b("CustomTabsRenderer", ey1Provider);
        rendererMapBuilder.b("RecursiveRenderer", xz1Provider);
        this.rendererMapProvider = rendererMapBuilder.c();
        this.rz0Provider =
                qf3.b(new tz0<>(rendererMapProvider));
        // g02Provider brings together pm2, c02, o31, pn2, the parent's bt0.Z, rz0, ll2.b(), bt0.G
        // and tw1Provider. It is one of q01Provider's inputs.
        this.g02Provider =
                new h02<>(pm2Provider, c02Provider, o31Provider, pn2Provider, bt0.Z(appComponent), rz0Provider, ll2.b(), bt0.G(appComponent), tw1Provider);
        this.v81Provider =
                new y01(bnComponent, a11Provider);
        this.v81Provider2 =
                qf3.b(new dm1(templateLoaderProvider, ll2.b()));
        // Two v81 singles, one from bnComponent and one from the template loader, which matches
        // dg3.b(2, 0). t81Provider wraps the set.
        cg3 v81SetBuilder = dg3.b(2, 0);
        v81SetBuilder.a(v81Provider);
        v81SetBuilder.a(v81Provider2);
        this.v81SetProvider = v81SetBuilder.c();
        this.t81Provider =
                qf3.b(new u81(v81SetProvider));
        this.mi2Provider =
                tf3.c(iomModule);
        this.ps1Provider =
                new qs1(bt0.E(appComponent));
        this.t3Provider =
                new au1(bt0.E(appComponent), bt0.I(appComponent), mr0.a(), bt0.n0(appComponent), bt0.o0(appComponent), bt0.p0(appComponent), jr0.a());
        this.it1Provider =
                new kt1(ll2.b(), ps1Provider, t3Provider);
        this.fs1Provider =
                new mr1(appContextProvider);
        // wq1Provider is the only provider here built with pl2.b() alongside ll2.b().
        // networkProvider then combines it with si2, bt0.G and ev1Provider.
        this.wq1Provider =
                new xq1(pl2.b(), ll2.b(), fs1Provider, t3Provider);
        this.networkProvider =
                new xr1(si2Provider, wq1Provider, ll2.b(), bt0.G(appComponent), ev1Provider);
        // One entry under "Network", matching zf3.c(1). vs1Provider takes this map, ll2.b() and
        // f61Provider.
        yf3 networkMapBuilder = zf3.c(1);
        networkMapBuilder.b("Network", networkProvider);
        this.xs1MapProvider = networkMapBuilder.c();
        this.vs1Provider = new ws1(xs1MapProvider, ll2.b(), f61Provider);
        // Twelve inputs: cs1, si2, pm2, iu0, g02, t81, mi2, it1, r21, ll2.b(), vs1 and tw1. The
        // providers built below this one are not among them.
        this.q01Provider =
                qf3.b(new r01<>(cs1Provider, si2Provider, pm2Provider, iu0Provider, g02Provider, t81Provider, mi2Provider, it1Provider, r21Provider, ll2.b(), vs1Provider, tw1Provider));
        // From here on, most providers feed nothing else in the constructor and are reached only
        // through the static get methods below. The exceptions are na1Provider, the cc sets and
        // the zp2 sets, which are consumed by m31Provider2, k81Provider and h51Provider.
        this.h41SetProvider =
                new ko1(nbnModule, k3Provider, ll2.b());
        this.h41SetProvider2 = new c91(mbModule);
        this.m31Provider =
                new u01(bnComponent, a11Provider);
        this.m31SetProvider =
                new io1(nbnModule, k3Provider, ll2.b());
        this.m31SetProvider2 = new k91(mbModule);
        this.na1Provider =
                qf3.b(pa1.b());
        this.m31Provider2 = new sc1(na1Provider);
        this.g41Provider =
                new v01(bnComponent, a11Provider);
        this.g41Provider2 =
                qf3.b(new cm1(templateLoaderProvider, ll2.b()));
        this.g41SetProvider =
                new qo1(nbnModule, k3Provider, ll2.b());
        this.g41SetProvider2 = new j91(mbModule);
        this.s2SetProvider = new q91(mbModule);
        this.xrProvider =
                new t01(bnComponent, a11Provider);
        this.xrProvider2 =
                qf3.b(new am1(templateLoaderProvider, ll2.b()));
        this.xrSetProvider =
                new po1(nbnModule, k3Provider, ll2.b());
        this.xrSetProvider2 = new g91(mbModule);
        this.eb1SetProvider = new w91(mbModule);
        this.ab1SetProvider = new t91(mbModule);
        this.b51Provider =
                qf3.b(new w01(bnComponent, a11Provider));
        this.b51Provider2 =
                qf3.b(new em1(templateLoaderProvider, ll2.b()));
        this.b51Provider3 =
                qf3.b(new mn1(gn1Provider, ll2.b(), ku1Provider));
        this.b51SetProvider =
                new lo1(nbnModule, k3Provider, ll2.b());
        this.b51SetProvider2 = new m91(mbModule);
        this.b51SetProvider3 = new d91(mbModule);
        this.b51Provider4 =
                qf3.b(new uu1(cv1Provider, ll2.b()));
        this.ccSetProvider =
                new oo1(nbnModule, k3Provider, ll2.b());
        this.ccSetProvider2 = new s91(mbModule);
        // dg3.b(0, 2): no singles and two sets (ccSetProvider, ccSetProvider2), merged into
        // ccSetProvider3 for k81Provider.
        cg3 ccSetBuilder = dg3.b(0, 2);
        ccSetBuilder.b(ccSetProvider);
        ccSetBuilder.b(ccSetProvider2);
        this.ccSetProvider3 = ccSetBuilder.c();
        this.k81Provider =
                qf3.b(new m81(ccSetProvider3));
        this.qSetProvider = new e91(mbModule);
        this.adSetProvider = new z91(mbModule);
        this.c41SetProvider = new i91(mbModule);
        this.zp2SetProvider = new o91(mbModule);
        // dg3.b(0, 1): zp2SetProvider is re-collected on its own as the only set, and h51Provider
        // is built over the result.
        cg3 ccSet2Builder = dg3.b(0, 1);
        ccSet2Builder.b(zp2SetProvider);
        this.zp2SetProvider2 = ccSet2Builder.c();
        this.h51Provider =
                qf3.b(new i51(zp2SetProvider2));
        this.plSetProvider = new v91(mbModule);
        this.d81SetProvider = new f91(mbModule);
    }

    /**
     * The get methods return the final field of the given component directly. Repeated calls on
     * the same instance therefore return the same provider object. The returned fg3 is raw, so
     * callers must know the element type.
     */
    public static fg3 getH41SetProvider2(AdsComponent component) {
        return component.h41SetProvider2;
    }

    public static fg3 getM31Provider(AdsComponent component) {
        return component.m31Provider;
    }

    public static fg3 getM31SetProvider(AdsComponent component) {
        return component.m31SetProvider;
    }

    public static fg3 getM31SetProvider2(AdsComponent component) {
        return component.m31SetProvider2;
    }

    public static fg3 getM31Provider2(AdsComponent component) {
        return component.m31Provider2;
    }

    public static fg3 getG41Provider(AdsComponent component) {
        return component.g41Provider;
    }

    public static fg3 getG41Provider2(AdsComponent component) {
        return component.g41Provider2;
    }

    public static fg3 getG41SetProvider(AdsComponent component) {
        return component.g41SetProvider;
    }

    public static fg3 getG41SetProvider2(AdsComponent component) {
        return component.g41SetProvider2;
    }

    public static fg3 getS2SetProvider(AdsComponent component) {
        return component.s2SetProvider;
    }

    public static fg3 getXrProvider(AdsComponent component) {
        return component.xrProvider;
    }

    public static fg3 getXrProvider2(AdsComponent component) {
        return component.xrProvider2;
    }

    public static fg3 getXrSetProvider(AdsComponent component) {
        return component.xrSetProvider;
    }

    public static fg3 getXrSetProvider2(AdsComponent component) {
        return component.xrSetProvider2;
    }

    public static fg3 getEb1SetProvider(AdsComponent component) {
        return component.eb1SetProvider;
    }

    public static fg3 getAb1SetProvider(AdsComponent component) {
        return component.ab1SetProvider;
    }

    public static fg3 getB51Provider(AdsComponent component) {
        return component.b51Provider;
    }

    public static fg3 getB51Provider2(AdsComponent component) {
        return component.b51Provider2;
    }

    public static fg3 getB51Provider3(AdsComponent component) {
        return component.b51Provider3;
    }

    public static fg3 getB51SetProvider(AdsComponent component) {
        return component.b51SetProvider;
    }

    public static fg3 getB51SetProvider2(AdsComponent component) {
        return component.b51SetProvider2;
    }

    public static fg3 getB51SetProvider3(AdsComponent component) {
        return component.b51SetProvider3;
    }

    public static fg3 getB51Provider4(AdsComponent component) {
        return component.b51Provider4;
    }

    public static fg3 getK81Provider(AdsComponent component) {
        return component.k81Provider;
    }

    public static fg3 getQSetProvider(AdsComponent component) {
        return component.qSetProvider;
    }

    public static fg3 getAdSetProvider(AdsComponent component) {
        return component.adSetProvider;
    }

    public static fg3 getC41SetProvider(AdsComponent component) {
        return component.c41SetProvider;
    }

    public static fg3 getH51Provider(AdsComponent component) {
        return component.h51Provider;
    }

    public static fg3 getPlSetProvider(AdsComponent component) {
        return component.plSetProvider;
    }

    public static fg3 getD81SetProvider(AdsComponent component) {
        return component.d81SetProvider;
    }

    /** Pairs a fresh aq1 instance with the shared executor. */
    public static ua1 newAq1Listener(AdsComponent component) {
        // aq1Provider also backs rendererProvider2 and h61Provider5, which pair it with ll2.b().
        // Here the value is paired with uj0.a instead, after passing it to ag3.b.
        aq1 listener = component.aq1Provider.a();
        qx2 executor = uj0.a;
        ag3.b(executor);
        return new ua1<>(listener, executor);
    }

    /**
     * Unlike the other getters, this one returns the mbModule instance itself, not a provider.
     */
    public static a91 getModuleAdapter(AdsComponent component) {
        return component.moduleAdapter;
    }

    /**
     * The getters from here to the end expose providers that are also inputs inside the
     * constructor. Callers share those same objects with the rest of the graph.
     */
    public static fg3 getContextProvider(AdsComponent component) {
        return component.contextProvider;
    }

    public static fg3 getVersionProvider(AdsComponent component) {
        return component.versionProvider;
    }

    public static fg3 getSi2Provider(AdsComponent component) {
        return component.si2Provider;
    }

    public static fg3 getAppContextProvider(AdsComponent component) {
        return component.appContextProvider;
    }

    public static fg3 getTw1Provider(AdsComponent component) {
        return component.tw1Provider;
    }

    public static fg3 getPn2Provider(AdsComponent component) {
        return component.pn2Provider;
    }

    public static fg3 getWyProvider(AdsComponent component) {
        return component.wyProvider;
    }

    /**
     * Returns the nbnModule-based h41 set. getH41SetProvider2 returns the mbModule-based one.
     */
    public static fg3 getH41SetProvider(AdsComponent component) {
        return component.h41SetProvider;
    }
}
