/*
 * Immutable role report passed to submitGameRoleInfo: a data type code, the server id and the role
 * id, fixed at construction.
 */
package com.oblelio.fusionsdk.entity;

public class GameRoleInfo {
	private int dataType;
	private int serverID;
	private String roleID;

	public GameRoleInfo(int dataType, int serverID, String roleID) {
		this.dataType = dataType;
		this.serverID = serverID;
		this.roleID = roleID;
	}

	public int getDataType() {
		return dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public String getRoleID() {
		return roleID;
	}
}
