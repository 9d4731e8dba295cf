package com.alvotia.slbusauthsdk;

/*
 * FFT tables and the fast correlation used by the modem's preamble alignment
 */

public class FFT
{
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

	// corr[k], k < count: quadrature amplitude of x[k, k+len) against tone 1 plus that of
	// x[k+gap, k+gap+len) against tone 2. The tone tables are indexed by absolute position in x,
	// so each window sum slides by one sample per step.
	public void corrFast(double[] x, double[] corr, int count, int len, int gap, double[] sin1, double[] cos1, double[] sin2, double[] cos2) {
		double s1 = 0, c1 = 0, s2 = 0, c2 = 0;
		for (int i = 0; i < len; i++) {
			s1 += x[i] * sin1[i];
			c1 += x[i] * cos1[i];
			s2 += x[i + gap] * sin2[i + gap];
			c2 += x[i + gap] * cos2[i + gap];
		}
		for (int k = 0; k < count; k++) {
			corr[k] = Math.sqrt(s1 * s1 + c1 * c1) + Math.sqrt(s2 * s2 + c2 * c2);
			if (k + 1 < count) {
				int in1 = k + len, in2 = k + len + gap, out2 = k + gap;
				s1 += x[in1] * sin1[in1] - x[k] * sin1[k];
				c1 += x[in1] * cos1[in1] - x[k] * cos1[k];
				s2 += x[in2] * sin2[in2] - x[out2] * sin2[out2];
				c2 += x[in2] * cos2[in2] - x[out2] * cos2[out2];
			}
		}
	}

	public native void fft(double[] x, double[] y);

}
