package com.alvotia.slbusauthsdk;

/*
 * JNI binding for the native FFT and fast correlation implementation
 */

public class FFT
{
    static {
        // Loaded once at class initialisation. If the library is missing, UnsatisfiedLinkError is
        // thrown.
        System.loadLibrary("fft-lib");
    }

	private int m;
	private double[] cos;
	private double[] sin;
	private int n;

	public FFT(int n) {
		this.n = n;
		this.m = (int)(Math.log(n) / Math.log(2));

		// Only powers of two pass. For example, n=1024 gives m=10 and is accepted, while n=1000
		// gives m=9, 512≠1000, and is rejected.
		if(n != (1<<m))
			throw new RuntimeException("FFT length must be power of 2");

		// precompute tables
		cos = new double[n/2];
		sin = new double[n/2];

		// Twiddle tables for angles −2πi/n, half of n long.
		for(int i=0; i<n/2; i++) {
			cos[i] = Math.cos(-2*Math.PI*i/n);
			sin[i] = Math.sin(-2*Math.PI*i/n);
		}
	}

	public native void corrFast(double[] xr, double[] xi, int rangeStart, int rangeN, int rangeBase, double[] win, double[] corr, double[] yr, double[] yi);
	public native void fft(double[] x, double[] y);

}
