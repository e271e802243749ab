package com.telbetix.yichen.event;

/**
 * Description:<退出团队>
 */
public class ExitTeamEvent {
}
