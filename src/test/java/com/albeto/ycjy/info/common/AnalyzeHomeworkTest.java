package com.albeto.ycjy.info.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The option text of a homework or survey question, as CommonOperate.analyzeHomework reads it. */
public class AnalyzeHomeworkTest {
	@Test
	public void anEmptyOptionOrAnEmptyContentIsRead() {
		// Options are split on #+#, and each label is split from its content on |:|. An empty
		// content stays an empty string, and empty input gives an empty map.
		assertEquals("{A=1, B=}", CommonOperate.analyzeHomework("A|:|1#+#B|:|").toString());
		assertEquals("{}", CommonOperate.analyzeHomework("").toString());
	}
}
