/*
 * Keeps a growable stack of ints in an array that doubles when it is full. Besides single pushes
 * and pops, it can push groups of four values or offset triples. It can also quicksort a range of
 * triples in place, by first value and then by second value.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
	public int[] data;
	public int size = 0;

	public IntStack() {
		data = new int[10];
	}

	public IntStack(int size) {
		data = new int[size];
	}

	public void push(int val) {
		if (size >= data.length) {
			data = Arrays.copyOf(data, data.length * 2);
		}
		data[size++] = val;
	}
	public void push4(int val0, int val1, int val2, int val3) {
		acquire(4);
		data[size++] = val0;
		data[size++] = val1;
		data[size++] = val2;
		data[size++] = val3;
	}

	public void pushOffsetTriple(final int val0, final int val1, final int offset) {
		acquire(3);
		data[size++] = val0 + offset;
		data[size++] = val1 + offset;
		data[size++] = offset;
	}

	/**
	 * Quicksorts the triples starting at indices {@code from} to {@code to} by their first, then second value.
	 */
	public void sortRange(final int from, final int to) {
		if (from >= to) return;

		// This is a Lomuto partition with the triple at to as pivot; i marks the last triple not
		// greater than the pivot, so it starts one triple before from.
		int i = from - 3, j = from;
		for (; j < to; j += 3) {
			if (!(data[j] < data[to] || data[j] == data[to] && data[j + 1] <= data[to + 1])) continue;
			i += 3;
			swap(i, j);
		}
		swap(i + 3, to);
		// The pivot triple now sits at p, so the recursion sorts the triples on each side of it
		// and leaves p alone.
		int p = i + 3;
		sortRange(from, p - 3);
		sortRange(p + 3, to);
	}

	public void swap(final int first, final int second) {
		int temp;
		temp = data[first];
		data[first] = data[second];
		data[second] = temp;

		temp = data[first + 1];
		data[first + 1] = data[second + 1];
		data[second + 1] = temp;

		temp = data[first + 2];
		data[first + 2] = data[second + 2];
		data[second + 2] = temp;
	}

	public int pop() {
		return data[--size];
	}

	/**
	 * Returns or when the stack is empty, instead of reading data[-1].
	 */
	public int peekOr(int or) {
		int index = size - 1;
		return index >= 0 ? data[index] : or;
	}

	private void acquire(int values) {
		// Grows by one doubling only; with size 8 and length 10, asking for four values gives 12
		// >= 10, so the length becomes 20.
		if (size + values >= data.length) {
			data = Arrays.copyOf(data, data.length * 2);
		}
	}
}
