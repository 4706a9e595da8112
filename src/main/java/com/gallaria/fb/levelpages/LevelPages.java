/*
 * Lays out level cells in a grid from m_left and m_top, one page at a time, and draws each cell
 * with its number built from digit regions. onEvent maps a touch-up to a level. Prev and next
 * buttons exist only when the levels overflow one page; they hang under m_uiRoot, which ShowUI
 * attaches to or removes from the UI root. This class is their callback and changes m_page only on
 * a click.
 */
package com.gallaria.fb.levelpages;

import com.gallaria.fb.PackageManager;
import com.gallaria.fb.R;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;

/**
 * A grid of level cells shown a page at a time. Levels up to m_freeNum are always enabled, the
 * rest only with the level package.
 */
public class LevelPages implements IButtonCallback {
	// the strip of digits 0 to 9 on ingame3 that the cells' numbers are drawn from
	protected static final int DIGIT_X=300;
	protected static final int DIGIT_Y=460;
	protected static final int DIGIT_W=14;
	protected static final int DIGIT_H=20;

	protected int m_levelNum;
	protected int m_freeNum;
	protected int m_package;
	protected int m_cols;
	protected int m_rows;
	protected float m_left;
	protected float m_top;
	protected float m_cellWid;
	protected float m_cellHei;
	/**
	 * The page is zero-based; the page shown starts at level m_page*m_cols*m_rows+1.
	 */
	protected int m_page=0;

	protected Sprite m_cellOn=null;
	protected Sprite m_cellOff=null;
	protected Sprite m_digit=null;
	protected UIWidget m_uiRoot=new UIWidget();
	protected UIButton m_btnPrev=null;
	protected UIButton m_btnNext=null;

	protected LevelPages(int levelNum, int freeNum, int levelPackage, int cols, int rows, float left, float top, float cellWid, float cellHei) {
		m_levelNum=levelNum;
		m_freeNum=freeNum;
		m_package=levelPackage;
		m_cols=cols;
		m_rows=rows;
		m_left=left;
		m_top=top;
		m_cellWid=cellWid;
		m_cellHei=cellHei;

		m_cellOn=SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_cellOn.SetUV(700, 400, 50, 50);
		// locked cells come from another sheet, so they look different
		m_cellOff=SpriteFactory.Singleton().CreateSprite(R.drawable.ingame3);
		m_cellOff.SetUV(300, 400, 50, 50);
		m_digit=SpriteFactory.Singleton().CreateSprite(R.drawable.ingame3);

		// 30 levels at 6 by 3 need the buttons. The 8 Halloween levels at 4 by 2 fit on one page,
		// so both buttons stay null there.
		if(levelNum>cols*rows) {
			m_btnPrev=new UIButton(R.drawable.ingame3, 400, 0, 450, 0, 30, 40);
			m_btnPrev.SetPos(10, 110);
			m_btnPrev.SetCallback(this);
			m_btnPrev.SetParent(m_uiRoot);
			m_btnNext=new UIButton(R.drawable.ingame3, 400, 50, 450, 50, 30, 40);
			m_btnNext.SetPos(440, 110);
			m_btnNext.SetCallback(this);
			m_btnNext.SetParent(m_uiRoot);
		}
	}

	public void ShowUI(boolean show) {
		if(show) {
			UIManager.Singleton().AddToRoot(m_uiRoot);
		}
		else {
			m_uiRoot.SetParent(null);
		}
	}

	public void Draw() {
		int first=m_page*m_cols*m_rows;
		for(int i=0;i<m_cols*m_rows && first+i<m_levelNum;++i) {
			float x=m_left+(i%m_cols)*m_cellWid;
			float y=m_top+(i/m_cols)*m_cellHei;
			Sprite cell=IsEnable(first+i+1) ? m_cellOn : m_cellOff;
			// Cells are drawn 8 smaller than their pitch to leave a gap between them.
			cell.Draw(x, y, m_cellWid-8, m_cellHei-8);
			String number=String.valueOf(first+i+1);
			// This centres the number: for level 12 in a 60-wide cell, 60-8-2*14=24, so the digits
			// start 12 to the right.
			x+=(m_cellWid-8-number.length()*DIGIT_W)/2;
			for(int d=0;d<number.length();++d) {
				// One sprite is reused and its UV is moved for each digit; digit 7 is read from x
				// 300+7*14=398.
				m_digit.SetUV(DIGIT_X+(number.charAt(d)-'0')*DIGIT_W, DIGIT_Y, DIGIT_W, DIGIT_H);
				m_digit.Draw(x+d*DIGIT_W, y+(m_cellHei-8-DIGIT_H)/2);
			}
		}
	}

	/**
	 * The level whose cell, on the page shown, a touch-up lands on; else 0.
	 */
	public int onEvent(TouchEvent evt) {
		// Touches left of or above the grid are rejected before the division, because the int cast
		// truncates toward zero and a small negative offset would otherwise give cell 0.
		if(evt.action!=TouchEvent.UP || evt.x<m_left || evt.y<m_top) {
			return 0;
		}
		int col=(int)((evt.x-m_left)/m_cellWid);
		int row=(int)((evt.y-m_top)/m_cellHei);
		// Touches past the last column or row fall outside the grid. The 8-pixel gap inside a cell
		// still counts as that cell. Locked levels are returned too.
		if(col>=m_cols || row>=m_rows) {
			return 0;
		}
		// For page 1, row 2, column 3 at 6 by 3, the level is 18+12+3+1=34, which is over 30, so
		// the result is 0.
		int level=m_page*m_cols*m_rows+row*m_cols+col+1;
		return level<=m_levelNum ? level : 0;
	}

	public boolean IsEnable(int level) {
		return level>=1 && level<=m_levelNum
			&& (level<=m_freeNum || PackageManager.Singleton().IsLevelPackageEnable(m_package));
	}

	@Override
	public void onButtonDown(UIButton btn) {
	}

	@Override
	public void onButtonUp(UIButton btn) {
	}

	@Override
	public void onButtonClick(UIButton btn) {
		// Ceiling division: 30 levels at 18 to a page give (30+17)/18=2 pages, and m_page is kept
		// within 0 to 1.
		int pageNum=(m_levelNum+m_cols*m_rows-1)/(m_cols*m_rows);
		if(btn==m_btnNext && m_page<pageNum-1) {
			m_page++;
		}
		if(btn==m_btnPrev && m_page>0) {
			m_page--;
		}
	}
}
