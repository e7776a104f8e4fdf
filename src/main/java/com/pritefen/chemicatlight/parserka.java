package com.pritefen.chemicatlight;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Formula parser for CMM: counts the atoms of a formula such as Al2(SO4)3 per element, in the
 * order of CMM.atomicmasses.
 */
public class parserka {
	/**
	 * Index order fixes the positions in parse's result. The tests read Al at 5, S at 19 and O at
	 * 22, so reordering moves every count.
	 */
	static final String[] elements = {"Ag", "Mg", "Mn", "Cu", "Zn", "Al", "C", "Fe", "Cr", "Ba", "Li", "K", "Na", "Be", "F", "Br", "I", "P", "N", "S", "B", "H", "O", "Cl", "Ca", "Si", "Co", "Ni", "As", "Se", "Rb", "Cs", "Sr", "Pb", "Hg"};

	/**
	 * A symbol is a capital letter and an optional lower-case one, so Co is cobalt and CO is carbon
	 * and oxygen; a count after a symbol or a closing bracket multiplies it. A symbol outside the
	 * table counts nothing.
	 */
	public int[] parse(String formula) {
		Deque<int[]> groups = new ArrayDeque<int[]>();
		// The bottom entry collects the whole formula, and each open bracket pushes a new group on
		// top.
		groups.push(new int[elements.length]);
		// The atoms of the last symbol or closed group, which a following count multiplies.
		int[] last = null;
		int i = 0;
		while (i < formula.length()) {
			char ch = formula.charAt(i);
			int end = i + 1;
			if (Character.isUpperCase(ch)) {
				if (end < formula.length() && Character.isLowerCase(formula.charAt(end)))
					end++;
				last = new int[elements.length];
				for (int e = 0; e < elements.length; e++)
					if (elements[e].equals(formula.substring(i, end)))
						last[e] = 1;
				add(groups.peek(), last, 1);
			} else if (ch == '(') {
				groups.push(new int[elements.length]);
				last = null;
			} else if (ch == ')' && groups.size() > 1) {
				last = groups.pop();
				add(groups.peek(), last, 1);
			} else if (Character.isDigit(ch)) {
				while (end < formula.length() && Character.isDigit(formula.charAt(end)))
					end++;
				// The symbol or group was counted once already.
				if (last != null)
					add(groups.peek(), last, Integer.parseInt(formula.substring(i, end)) - 1);
				last = null;
			} else
				last = null;
			i = end;
		}
		// Brackets left open close at the end.
		while (groups.size() > 1) {
			int[] group = groups.pop();
			add(groups.peek(), group, 1);
		}
		return groups.peek();
	}

	private static void add(int[] counts, int[] atoms, int times) {
		for (int e = 0; e < counts.length; e++)
			counts[e] += atoms[e] * times;
	}
}
