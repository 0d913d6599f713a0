/*
 * Wires a graph of fg3 providers from two modules (bt0 and qr0) and three holders (e01, jf1, zd1),
 * then hands out objects from that graph through the overridden ye1 methods. The constructor
 * builds each provider from ones made earlier, most of them wrapped by qf3.b. It also groups
 * several providers into sets with dg3 builders, and those sets feed aggregate providers such as
 * n41, v41, l31 and f41. One cycle is closed through the pf3 placeholder V0, whose target ue1
 * depends on providers that themselves take V0. After construction, h, j, k and l read V0, c1, e1
 * and f1, while i assembles a new fj1 from the core module, the config and context holders and a1.
 */
package f7;

import android.view.View;

import com.google.android.gms.internal.ads.c4;

import java.util.Set;

import org.json.JSONObject;

public final class is0 extends ye1 {
    /**
     * Both modules are kept as fields, and e is read again in i() to reach qr0.w. The providers
     * built below take module values through static accessors such as bt0.I and qr0.x instead.
     */
    public final bt0 d;
    public final qr0 e;
    /**
     * A single m11 instance is created in the constructor and shared by the r, h0 and m0
     * providers, so all three receive the same object.
     */
    public final m11 a;
    /**
     * b and c are passed to factories in the constructor and are also read again on every i()
     * call.
     */
    public final jf1 b;
    public final zd1 c;
    public final fg3<j80> f;
    public final fg3<yh2> g;
    public final fg3<JSONObject> h;
    public final fg3<bf1> i;
    public final fg3<cf1> j;
    public final fg3<JSONObject> k;
    public final fg3<kl> l;
    public final fg3<uv0> m;
    public final fg3<tv0> n;
    public final fg3<com.google.android.gms.internal.ads.l2_2> o;
    public final fg3<Set<ua1<h41>>> p;
    public final fg3 q;
    public final fg3<ua1<h41>> r;
    public final fg3<Set<ua1<h41>>> s;
    public final fg3<m41> t;
    public final fg3<com.google.android.gms.internal.ads.u2_2> u;
    public final fg3<ua1<m31>> v;
    public final fg3<mi2> w;
    public final fg3<di2> x;
    public final fg3<dj2> y;
    public final fg3<View> z;
    public final fg3<com.google.android.gms.internal.ads.k2_2> A;
    public final fg3<ua1<m31>> B;
    public final fg3<Set<ua1<m31>>> C;
    public final fg3<u41> D;
    public final fg3<en1> E;
    public final fg3<hu1> F;
    public final fg3<ua1<xr>> G;
    public final fg3<ua1<xr>> H;
    public final fg3<ua1<xr>> I;
    public final fg3<Set<ua1<xr>>> J;
    public final fg3<k31> K;
    public final fg3<Set<ua1<g41>>> L;
    public final fg3<ua1<g41>> M;
    public final fg3<ua1<g41>> N;
    public final fg3<ua1<com.google.android.gms.internal.ads.s2_2>> O;
    public final fg3<c4> P;
    public final fg3<ua1<com.google.android.gms.internal.ads.s2_2>> Q;
    public final fg3<Set<ua1<com.google.android.gms.internal.ads.s2_2>>> R;
    public final fg3<x51> S;
    public final fg3<ua1<g41>> T;
    public final fg3<ua1<g41>> U;
    public final fg3<xe1> V;
    public final fg3<sg1> W;
    public final fg3<ua1<g41>> X;
    public final fg3<Set<ua1<g41>>> Y;
    public final fg3<e41> Z;
    public final fg3<eb1> a0;
    public final fg3<ua1<eb1>> b0;
    public final fg3<Set<ua1<eb1>>> c0;
    public final fg3<cb1> d0;
    public final fg3<ua1<ab1>> e0;
    public final fg3<Set<ua1<ab1>>> f0;
    public final fg3<ya1> g0;
    public final fg3<ua1<b51>> h0;
    public final fg3<ua1<b51>> i0;
    public final fg3<Set<ua1<b51>>> j0;
    public final fg3<z41> k0;
    public final fg3<j01> l0;
    public final fg3<ua1<e6.q_2>> m0;
    public final fg3<ua1<e6.q_2>> n0;
    public final fg3<Set<ua1<e6.q_2>>> o0;
    public final fg3<u51> p0;
    public final fg3<Set<ua1<com.google.android.gms.ads.d_2.a_2>>> q0;
    public final fg3<com.google.android.gms.internal.ads.x2_2> r0;
    public final fg3<ua1<i81>> s0;
    public final fg3<Set<ua1<i81>>> t0;
    public final fg3<g81> u0;
    public final fg3<ua1<c41>> v0;
    public final fg3<ua1<c41>> w0;
    public final fg3<Set<ua1<c41>>> x0;
    public final fg3<y31> y0;
    public final fg3<ua1<q31>> z0;
    public final fg3<Set<ua1<q31>>> A0;
    public final fg3<z31> B0;
    public final fg3<String> C0;
    public final fg3<e31> D0;
    public final fg3<Set<ua1<f51>>> E0;
    public final fg3<d51> F0;
    public final fg3<oz0> G0;
    public final fg3<uj1> H0;
    public final fg3<yf1> I0;
    public final fg3<Set<ua1<pl>>> J0;
    public final fg3<Set<ua1<pl>>> K0;
    public final fg3<com.google.android.gms.internal.ads.w2_2> L0;
    public final fg3<com.google.android.gms.internal.ads.a3_2> M0;
    public final fg3<ff1> N0;
    public final fg3<kl> O0;
    public final fg3<iw0> P0;
    public final fg3<gg1> Q0;
    public final fg3<pg1> R0;
    public final fg3<je1> S0;
    public final fg3<ve1> T0;
    public final fg3<vf1> U0;
    public final fg3<te1> V0;
    public final fg3<yi1> W0;
    public final fg3<wi1> X0;
    public final fg3<dj1> Y0;
    public final fg3<ui1> Z0;
    public final fg3<bj1> a1;
    public final fg3<ch0> b1;
    public final fg3<qj1> c1;
    public final fg3<com.google.android.gms.internal.ads.w2_2> d1;
    public final fg3<oi1> e1;
    public final fg3<zj1> f1;

    /**
     * Order matters here: each provider is built only after the ones it takes. A field read before
     * its assignment is still null, and the factory would capture that null.
     */
    public is0(bt0 appModuleArg, qr0 coreModuleArg, e01 timerHolder, jf1 configHolder, zd1 contextHolder, ss0 sessionState) {
        this.d = appModuleArg;
        this.e = coreModuleArg;
        this.a = new m11();
        this.b = configHolder;
        this.c = contextHolder;
        this.f = qf3.b(new cw0(bt0.r0(appModuleArg)));
        // The local is kept because yd1 further down receives this same f01 object directly;
        // thirdFactory and g are one instance.
        f01 thirdFactory = new f01(timerHolder);
        this.g = thirdFactory;
        // fourthFactory and h are the same be1 object, and yd1 receives it again as a local.
        be1 fourthFactory = new be1(contextHolder);
        this.h = fourthFactory;
        this.i = qf3.b(new ef1(this.g, this.h));
        // cacheFactory is the same object as j and is passed once more to ue1 when V0 is bound.
        ce1 cacheFactory = new ce1(contextHolder, this.i);
        this.j = cacheFactory;
        this.k = qf3.b(new ae1(contextHolder, this.j));
        this.l = qf3.b(new bw0(this.g, bt0.F(appModuleArg), this.k, sd1.b()));
        this.m = qf3.b(new vv0(qr0.x(coreModuleArg), this.l));
        this.n = qf3.b(new zv0(this.l, this.f, (fg3) jl2.b()));
        this.o = qf3.b(new yv0(this.f, this.m, bt0.I(appModuleArg), this.n, bt0.K(appModuleArg)));
        // o feeds three set providers built the same way: p here, and L and J0 later, each taking
        // ll2.b() and k.
        this.p = qf3.b(new dw0(this.o, (fg3) ll2.b(), this.k));
        this.q = qf3.b(new p21(qr0.B(coreModuleArg), this.g, bt0.q0(appModuleArg)));
        this.r = qf3.b(new a21(this.a, this.q));
        // In every builder here, the two sizes passed to dg3.b match the calls that follow; this
        // one has one a call and three b calls before c(). a receives single-entry providers such
        // as r (fg3<ua1<h41>>), and b receives whole-set providers such as p (fg3<Set<ua1<h41>>>).
        // Adding a contribution means raising the matching count.
        cg3 viewBuilder = dg3.b(1, 3);
        viewBuilder.b(qr0.H(coreModuleArg));
        viewBuilder.b(qr0.I(coreModuleArg));
        viewBuilder.b(this.p);
        viewBuilder.a(this.r);
        this.s = viewBuilder.c();
        this.t = qf3.b(new n41(this.s));
        // u is shared: v, H, N, O, e0, n0 and v0 each pair it with bt0.I.
        this.u = qf3.b(z71.b());
        this.v = qf3.b(new o11(this.u, bt0.I(appModuleArg)));
        this.w = new i01(timerHolder);
        this.x = new h01(timerHolder);
        this.y = qf3.b(new ej2(bt0.Y(appModuleArg), bt0.Z(appModuleArg), this.g, this.x));
        this.z = new pf1(configHolder);
        // A takes twelve inputs, and its result is reused by B, I, U, i0 and w0, each of which
        // pairs it with ll2.b().
        this.A = qf3.b(new ov0(qr0.x(coreModuleArg), (fg3) ll2.b(), bt0.I(appModuleArg), bt0.G(appModuleArg), this.w,
                this.g, qr0.E(coreModuleArg), this.y, this.z, bt0.W(appModuleArg), qr0.F(coreModuleArg),
                bt0.l0(appModuleArg)));
        this.B = new e11(this.A, (fg3) ll2.b());

        // Three a contributions (qr0.J, v, B) and two b contributions (qr0.K, qr0.L), matching
        // dg3.b(3, 2).
        cg3 meterBuilder = dg3.b(3, 2);
        meterBuilder.a(qr0.J(coreModuleArg));
        meterBuilder.b(qr0.K(coreModuleArg));
        meterBuilder.b(qr0.L(coreModuleArg));
        meterBuilder.a(this.v);
        meterBuilder.a(this.B);
        this.C = meterBuilder.c();

        this.D = qf3.b(new v41(this.C));
        this.E = qf3.b(new fn1(qr0.x(coreModuleArg), bt0.k0(appModuleArg), bt0.a0(appModuleArg), this.w, this.g,
                bt0.Y(appModuleArg)));
        this.F = qf3.b(new iu1(qr0.x(coreModuleArg), bt0.k0(appModuleArg), this.w, this.g, bt0.Y(appModuleArg),
                bt0.H(appModuleArg), qr0.z(coreModuleArg)));
        // E and F are passed together with ll2.b() between them, here and again in M, s0 and z0.
        this.G = qf3.b(new x11(this.E, (fg3) ll2.b(), this.F));
        this.H = qf3.b(new n11(this.u, bt0.I(appModuleArg)));
        this.I = new d11(this.A, (fg3) ll2.b());

        cg3 routeBuilder = dg3.b(5, 2);
        routeBuilder.a(qr0.M(coreModuleArg));
        routeBuilder.a(qr0.N(coreModuleArg));
        routeBuilder.b(qr0.O(coreModuleArg));
        routeBuilder.b(qr0.P(coreModuleArg));
        routeBuilder.a(this.G);
        routeBuilder.a(this.H);
        routeBuilder.a(this.I);
        this.J = routeBuilder.c();
        this.K = qf3.b(new l31(this.J));

        this.L = qf3.b(new aw0(this.o, (fg3) ll2.b(), this.k));
        this.M = qf3.b(new y11(this.E, (fg3) ll2.b(), this.F));
        this.N = qf3.b(new r11(this.u, bt0.I(appModuleArg)));
        this.O = qf3.b(new v11(this.u, bt0.I(appModuleArg)));

        // P is also handed to ue1 when V0 is bound, so Q and that provider share it.
        this.P = qf3.b(mf1.b());
        this.Q = new nf1(this.P, (fg3) ll2.b());

        cg3 paramBuilder1 = dg3.b(2, 1);
        paramBuilder1.b(qr0.U(coreModuleArg));
        paramBuilder1.a(this.O);
        paramBuilder1.a(this.Q);
        this.R = paramBuilder1.c();
        this.S = qf3.b(new y51(this.R, this.g));

        this.T = new l01(this.S, (fg3) ll2.b());

        this.U = new g11(this.A, (fg3) ll2.b());

        qf1 readerHolder = new qf1(configHolder);
        this.V = readerHolder;

        this.W = qf3.b(new tg1(this.V, this.j));
        this.X = new he1(contextHolder, this.W);

        // This is the largest set, with seven a and three b contributions; its aggregate Z is one
        // of the inputs of yd1.
        cg3 pairBuilder = dg3.b(7, 3);
        pairBuilder.a(qr0.Q(coreModuleArg));
        pairBuilder.a(qr0.R(coreModuleArg));
        pairBuilder.b(qr0.S(coreModuleArg));
        pairBuilder.b(qr0.T(coreModuleArg));
        pairBuilder.b(this.L);
        pairBuilder.a(this.M);
        pairBuilder.a(this.N);
        pairBuilder.a(this.T);
        pairBuilder.a(this.U);
        pairBuilder.a(this.X);
        this.Y = pairBuilder.c();

        this.Z = qf3.b(new f41(this.Y));

        this.a0 = qf3.b(new fb1(this.g, bt0.Z(appModuleArg)));

        this.b0 = new c11(this.a0, (fg3) ll2.b());

        cg3 adapterBuilder = dg3.b(1, 1);
        adapterBuilder.b(qr0.V(coreModuleArg));
        adapterBuilder.a(this.b0);
        this.c0 = adapterBuilder.c();
        this.d0 = qf3.b(new db1(this.c0));

        this.e0 = qf3.b(new z11(this.u, bt0.I(appModuleArg)));

        cg3 cacheSetBuilder = dg3.b(1, 1);
        cacheSetBuilder.b(qr0.e(coreModuleArg));
        cacheSetBuilder.a(this.e0);
        this.f0 = cacheSetBuilder.c();

        this.g0 = qf3.b(new za1(this.f0));

        this.h0 = qf3.b(new b21(this.a, this.q));

        this.i0 = new i11(this.A, (fg3) ll2.b());

        cg3 resolverBuilderBuilder = dg3.b(6, 3);
        resolverBuilderBuilder.a(qr0.f(coreModuleArg));
        resolverBuilderBuilder.a(qr0.g(coreModuleArg));
        resolverBuilderBuilder.a(qr0.h(coreModuleArg));
        resolverBuilderBuilder.b(qr0.i(coreModuleArg));
        resolverBuilderBuilder.b(qr0.j(coreModuleArg));
        resolverBuilderBuilder.b(qr0.k(coreModuleArg));
        resolverBuilderBuilder.a(qr0.l(coreModuleArg));
        resolverBuilderBuilder.a(this.h0);
        resolverBuilderBuilder.a(this.i0);
        this.j0 = resolverBuilderBuilder.c();

        this.k0 = qf3.b(new a51(this.j0));

        // l0 wraps D, the aggregate over set C, and is then paired with the shared m11 in u11.
        this.l0 = qf3.b(new k01(this.D));

        this.m0 = new u11(this.a, this.l0);
        this.n0 = qf3.b(new t11(this.u, bt0.I(appModuleArg)));

        cg3 paggBuilder1 = dg3.b(2, 1);
        paggBuilder1.b(qr0.n(coreModuleArg));
        paggBuilder1.a(this.m0);
        paggBuilder1.a(this.n0);
        this.o0 = paggBuilder1.c();
        this.p0 = qf3.b(new v51(this.o0));

        // This builder has no a calls, so dg3.b(0, 1) takes just the one b contribution from
        // qr0.o.
        cg3 paggBuilder = dg3.b(0, 1);
        paggBuilder.b(qr0.o(coreModuleArg));
        this.q0 = paggBuilder.c();
        this.r0 = qf3.b(new sb1(this.q0));

        this.s0 = qf3.b(new w11(this.E, (fg3) ll2.b(), this.F));

        cg3 filterBuilder = dg3.b(1, 0);
        filterBuilder.a(this.s0);
        this.t0 = filterBuilder.c();

        this.u0 = qf3.b(new h81(this.t0));

        this.v0 = qf3.b(new q11(this.u, bt0.I(appModuleArg)));

        this.w0 = new f11(this.A, (fg3) ll2.b());

        cg3 monitorBuilder = dg3.b(2, 1);
        monitorBuilder.b(qr0.p(coreModuleArg));
        monitorBuilder.a(this.v0);
        monitorBuilder.a(this.w0);
        this.x0 = monitorBuilder.c();

        this.y0 = new a41(this.x0);
        this.z0 = qf3.b(new p11(this.E, (fg3) ll2.b(), this.F));

        cg3 traceBuilder = dg3.b(1, 0);
        traceBuilder.a(this.z0);
        this.A0 = traceBuilder.c();

        this.B0 = qf3.b(new b41(this.y0, this.A0, (fg3) ll2.b(), bt0.G(appModuleArg)));

        // C0 comes from the same timer holder as g, w and x, and W0, X0 and Y0 reuse it below.
        this.C0 = new g01(timerHolder);
        this.D0 = new f31(this.g, this.C0, qr0.C(coreModuleArg), this.x);
        cg3 kindBuilderBuilder = dg3.b(1, 1);
        kindBuilderBuilder.b(qr0.r(coreModuleArg));
        kindBuilderBuilder.a(qr0.s(coreModuleArg));
        this.E0 = kindBuilderBuilder.c();
        this.F0 = new e51(this.E0);
        // keyFactory is the same object as G0. It takes eight providers, including t, k0 and F0,
        // which are built from the sets above, and it is the first argument of ue1 when V0 is
        // bound.
        j11 keyFactory = new j11(this.w, this.g, this.t, this.k0, qr0.q(coreModuleArg), this.D0, this.u, this.F0);
        this.G0 = keyFactory;

        ee1 valueFactory = new ee1(contextHolder);
        this.H0 = valueFactory;
        this.I0 = qf3.b(new zf1(this.H0, bt0.K(appModuleArg)));
        this.J0 = qf3.b(new ew0(this.o, (fg3) ll2.b(), this.k));

        cg3 tbLoggerBuilder = dg3.b(0, 2);
        tbLoggerBuilder.b(qr0.t(coreModuleArg));
        tbLoggerBuilder.b(this.J0);
        this.K0 = tbLoggerBuilder.c();

        this.L0 = qf3.b(new wa1(qr0.B(coreModuleArg), this.K0, this.g));
        // yd1 takes seventeen inputs. Four of them arrive as the locals fourthFactory,
        // valueFactory, readerHolder and thirdFactory, which are the same objects as h, H0, V and
        // g.
        this.M0 = qf3.b(new yd1(qr0.B(coreModuleArg), qr0.D(coreModuleArg), fourthFactory, valueFactory, readerHolder,
                bt0.W(appModuleArg), this.Z, this.K, this.g0, thirdFactory, bt0.F(appModuleArg),
                qr0.y(coreModuleArg), this.o, this.I0, bt0.K(appModuleArg), this.L0, bt0.Z(appModuleArg)));

        de1 checkFactory = new de1(contextHolder, this.M0);
        this.N0 = checkFactory;
        this.O0 = qf3.b(new ge1(bt0.F(appModuleArg), sd1.b()));
        this.P0 = qf3.b(new ie1(this.O0, bt0.I(appModuleArg), qr0.B(coreModuleArg), bt0.K(appModuleArg)));
        this.Q0 = new hg1(qr0.G(coreModuleArg), this.H0, this.P0, this.N0);
        this.R0 = new qg1(qr0.G(coreModuleArg), this.H0);
        this.S0 = new ke1(this.V);
        this.T0 = qf3.b(new we1(this.S0));
        // tokenFactory3 is the same object as U0, which a1 and ue1 both take.
        wf1 tokenFactory3 = new wf1(qr0.A(coreModuleArg), qr0.y(coreModuleArg), this.j, this.V, this.Q0, this.R0,
                bt0.I(appModuleArg), (fg3) ll2.b(), this.T0);
        this.U0 = tokenFactory3;

        // V0 is a delegating provider; its target is set below, once everything that depends on it exists.
        this.V0 = new pf3<>();
        // W0, X0, Y0, Z0 and a1 each take V0 before its target is set, and ue1 takes all five of
        // them, so the placeholder is what lets the cycle be built.
        this.W0 = qf3.b(new zi1(this.C0, this.V0, this.V));
        this.X0 = qf3.b(new xi1(this.C0, this.V0, this.V));
        this.Y0 = qf3.b(new ej1(this.C0, this.V0, this.V));
        this.Z0 = qf3.b(new vi1(this.V0, this.V));
        this.a1 = qf3.b(new cj1(qr0.x(coreModuleArg), this.V, this.U0, this.V0));
        of1 adapterHolder = new of1(configHolder, qr0.x(coreModuleArg), qr0.y(coreModuleArg));
        this.b1 = adapterHolder;

        // This binding can only run after W0 through a1 and the local factories exist, since ue1
        // receives them as arguments. h() reads V0 and relies on this call having run.
        pf3.b(this.V0,
                qf3.b(new ue1(keyFactory, bt0.I(appModuleArg), readerHolder, checkFactory, tokenFactory3, cacheFactory,
                        qr0.D(coreModuleArg), this.W0, this.X0, this.Y0, this.Z0, this.a1, adapterHolder,
                        bt0.W(appModuleArg), bt0.F(appModuleArg), qr0.x(coreModuleArg), this.T0, this.P,
                        bt0.x0(appModuleArg))));

        // c1 and f1 share their first five inputs (K, D, qr0.u, p0, qr0.m) and differ only in the
        // rest: c1 adds g and x, while f1 adds g0.
        this.c1 = qf3.b(new vj1(this.K, this.D, qr0.u(coreModuleArg), this.p0, qr0.m(coreModuleArg), this.g, this.x));

        this.d1 = qf3.b(new fe1(qr0.B(coreModuleArg), this.g));

        // e1 combines P0, which already wraps O0, with d1, a provider built from qr0.B and g.
        this.e1 = qf3.b(new qi1(bt0.I(appModuleArg), this.P0, this.d1));

        this.f1 = qf3.b(new bk1(this.K, this.D, qr0.u(coreModuleArg), this.p0, qr0.m(coreModuleArg), this.g0));
    }

    @Override
    public final m41 a() {
        throw null;
    }

    @Override
    public final r12 f() {
        throw null;
    }

    @Override
    public final k12 g() {
        throw null;
    }

    @Override
    public final te1 h() {
        // Reads through V0, which forwards to the ue1-based provider bound at the end of the
        // constructor.
        return V0.a();
    }

    @Override
    public final fj1 i() {
        // Unlike the other accessors, i() builds a new fj1 on each call. The three values are
        // fetched at call time and each one is passed to ag3.b before use.
        if1 coreValue = qr0.w(e).a();
        ag3.b(coreValue);
        xe1 configValue = b.a();
        ag3.b(configValue);
        uj1 contextValue = c.b();
        ag3.b(contextValue);
        // a1 is not resolved here: qf3.c turns the provider into an lf3 that is handed to fj1 in
        // place of a bj1 value.
        lf3 lazyValue = qf3.c(a1);
        return new fj1(coreValue, configValue, contextValue, lazyValue);
    }

    @Override
    public final qj1 j() {
        // Returns what the qf3.b-wrapped c1 provider yields; k() and l() do the same with e1 and
        // f1.
        return c1.a();
    }

    @Override
    public final oi1 k() {
        return e1.a();
    }

    @Override
    public final zj1 l() {
        return f1.a();
    }
}
