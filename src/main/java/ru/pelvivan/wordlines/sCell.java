/*
 * Plain pair of integers x and y; the no-argument constructor leaves both zero.
 */
package ru.pelvivan.wordlines;

class sCell
{
	int x;
	int y;
	public sCell(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
	public sCell()
	{
	}
}
