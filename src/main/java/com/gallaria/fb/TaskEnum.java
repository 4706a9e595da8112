/*
 * Names the game's screens and states; each trailing comment gives the constant's ordinal, from
 * eLogo at 0 to eTest at 9.
 */
package com.gallaria.fb;

public enum TaskEnum 
{
	////////////////////////////////////////////////////////////////////////////


	eLogo, 						// 0
	eMainMenu, 					// 1
	eAbout, 					// 2
	eInGame, 					// 3
	eOption, 					// 4
	eCasualMode, 				// 5
	eClassicMode, 				// 6
	eSelectMode, 				// 7
	eHalloweenMode,				// 8
	eTest, 						// 9
}
