/*
 * Holds static references to one instance of each task screen, the current TaskEnum value and the
 * HAApp, so other code can reach them without passing them along. All start as null and nothing
 * here assigns them, so callers must set each one before using it.
 */
package com.gallaria.fb;

import com.gallaria.fb.tasks.TaskAbout;
import com.gallaria.fb.tasks.TaskHalloween;
import com.gallaria.fb.tasks.TaskInGame;
import com.gallaria.fb.tasks.TaskLogo;
import com.gallaria.fb.tasks.TaskMainMenu;
import com.gallaria.fb.tasks.TaskOption;
import com.gallaria.fb.tasks.TaskSelectCasualMode;
import com.gallaria.fb.tasks.TaskSelectClassicMode;
import com.gallaria.fb.tasks.TaskSelectMode;

import brirovel.HAApp;

public class TaskSet 
{
	public static TaskMainMenu _taskMainMenu = null;
	public static TaskAbout _taskAbout = null;
	public static TaskOption _taskOption = null;
	public static TaskSelectMode _taskSelectMode = null;
	public static TaskSelectCasualMode _taskSelectCasualMode = null;
	public static TaskSelectClassicMode _taskSelectClassicMode = null;
	public static TaskHalloween _taskHalloween = null;
	public static TaskInGame _taskInGame = null;
	public static TaskLogo _taskLogo = null;
	public static TaskEnum CurrentTask = null;
	
	public static HAApp _app = null;
}
