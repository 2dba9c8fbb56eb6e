/*
 * Immutable set of native ad options. The nested builder a_2 starts from defaults, and each setter
 * stores one value and returns the builder so calls can be chained. a() copies the values into a
 * new c_2, whose getters only read them back.
 */
package com.google.android.gms.ads.nativead;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.u_2;

public final class c_2 {
  private final boolean a;
  private final int b;
  private final boolean c;
  private final int d;
  private final u_2 e;
  private final boolean f;

  /**
   * The builder fields cross over here. builder.e becomes d, which a() returns, and builder.d
   * becomes e, which c() returns. So a value set with b(int) comes back from a(), and is 1 if
   * b(int) was never called.
   */
  private c_2(a_2 builder) {
    this.a = builder.a;
    this.b = builder.b;
    this.c = builder.c;
    this.d = builder.e;
    this.e = builder.d;
    this.f = builder.f;
  }

  public int a() {
    return this.d;
  }

  public int b() {
    return this.b;
  }

  @RecentlyNullable
  public u_2 c() {
    // This is null unless g was called on the builder, since the builder field starts unset.
    return this.e;
  }

  public boolean d() {
    return this.c;
  }

  public boolean e() {
    return this.a;
  }

  public final boolean f() {
    return this.f;
  }

  /** Collects the option values and creates a {@link c_2} from them. */
  public static final class a_2 {
    private boolean a = false;
    private int b = 0;
    private boolean c = false;
    /**
     * The default of 1 is what a() on the built object returns when b(int) is not called.
     */
    private int e = 1;
    private u_2 d;
    private boolean f = false;

    @RecentlyNonNull
    public a_2 f(boolean value) {
      this.a = value;
      return this;
    }

    @RecentlyNonNull
    public a_2 e(boolean value) {
      this.c = value;
      return this;
    }

    @RecentlyNonNull
    public a_2 b(int value) {
      this.e = value;
      return this;
    }

    @RecentlyNonNull
    public a_2 c(int value) {
      this.b = value;
      return this;
    }

    @RecentlyNonNull
    public a_2 g(@RecentlyNonNull u_2 videoOptions) {
      this.d = videoOptions;
      return this;
    }

    @RecentlyNonNull
    public a_2 d(boolean value) {
      this.f = value;
      return this;
    }

    @RecentlyNonNull
    public c_2 a() {
      return new c_2(this);
    }
  }
}
