/*
 * Holds four ints: only the first can be read back directly, while toString joins all four with
 * commas in order, so first 1, second 2, third 3 and fourth 4 print as "1,2,3,4".
 */
package com.ixraren.common.data.e;

public final class IntQuad {

	int first, second, third, fourth;
	
	public final int getFirst() {
		return first;
	}

	public final void setFirst(int first) {
		this.first = first;
	}

	public final void setSecond(int second) {
		this.second = second;
	}

	public final void setThird(int third) {
		this.third = third;
	}

	public final void setFourth(int fourth) {
		this.fourth = fourth;
	}

	@Override
	public final String toString() {
		return new StringBuilder(String.valueOf(first)).append(",").append(second).append(",").append(third).append(",").append(fourth).toString();
	}

}
