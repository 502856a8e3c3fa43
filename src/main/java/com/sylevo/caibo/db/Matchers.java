package com.sylevo.caibo.db;

/**
 * Marks a span from start to end with a Ball colour from the nested enum.
 */
public class Matchers {
	
	public Ball ball;
	public int start;
	public int end;
	
	public Matchers() {
	}
	public Matchers(int start, int end, Ball ball){
		this.ball=ball;
		this.start=start;
		this.end=end;
	}

	public enum Ball{
		RED, YELLOW, PURPLE, BLUE;
	}
}
