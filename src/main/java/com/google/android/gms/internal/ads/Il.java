/*
 * Turns interstitial ad callbacks into event objects. Each non-empty callback builds a p6 tagged
 * "interstitial", copies a from w, and puts the callback name in x and, for failures, an error
 * code in y. It then passes the event to r on v. The click callback instead writes p6.b of the
 * event into a Parcel taken from v.w and calls i3 with it and 1. e, h and k do nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class Il extends p2.w_2 {
    public final Mk v;
    public final Jl w;

    public Il(Jl requestState, Mk eventDispatcher) {
        this.v = eventDispatcher;
        this.w = requestState;
    }

    @Override
    public final void F(int i10) {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdFailedToLoad";
        adEvent.y = i10;
        this.v.r(adEvent);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdLoaded";
        this.v.r(adEvent);
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdOpened";
        this.v.r(adEvent);
    }

    @Override
    public final void j() {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdClosed";
        this.v.r(adEvent);
    }

    @Override
    public final void k() {
    }

    @Override
    public final void q(p2.u0_2 error) {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdFailedToLoad";
        adEvent.y = error.v;
        this.v.r(adEvent);
    }

    @Override
    public final void r() {
        p6 adEvent;
        adEvent = new p6("interstitial");
        adEvent.v = this.w.a;
        adEvent.x = "onAdClicked";
        String payload = p6.b(adEvent);
        // The click event is written straight into a binder transaction.
        V2.a_2 binder = (J9) this.v.w;
        Parcel parcel = binder.V();
        parcel.writeString(payload);
        binder.i3(parcel, 1);
    }
}
