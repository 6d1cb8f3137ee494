/*
 * Keeps each player's vanish state in a SQL table keyed by UUID, through one JDBC connection.
 * connection() must run before getVanish or setVanish, which use the shared Connection, and
 * disconnect closes it. Every SQLException is printed and swallowed, so a failed read gives 0 and
 * a failed write leaves the row as it was.
 */
package Sql;

import Main.Main_2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;

public class SqlConnection {
	
	private Connection connection;
	private String url, user, password;
	
	public SqlConnection(String url, String host, String dbname, String user, String password, Main_2 main) {
		this.url = url + host + "/" + dbname;
		this.user = user;
		this.password = password;
	}

	/**
	 * Opens the connection and creates the vanish table (a row a player, keyed by UUID) if it is missing.
	 */
	public void connection() {
		try {
			connection = DriverManager.getConnection(url, user, password);
			connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS vanish (uuid VARCHAR(36) PRIMARY KEY, vanish INT NOT NULL)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The stored vanish state, 0 for a player with no row.
	 */
	public int getVanish(Player p) {
		try (PreparedStatement q = connection.prepareStatement("SELECT vanish FROM vanish WHERE uuid = ?")) {
			q.setString(1, p.getUniqueId().toString());
			ResultSet rs = q.executeQuery();
			return rs.next() ? rs.getInt("vanish") : 0;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public void setVanish(Player p, int vanish) {
		// An insert that overwrites on a duplicate uuid, so the first toggle creates the row and
		// later toggles update it; this syntax is MySQL's.
		try (PreparedStatement q = connection.prepareStatement("INSERT INTO vanish (uuid, vanish) VALUES (?, ?) ON DUPLICATE KEY UPDATE vanish = VALUES(vanish)")) {
			q.setString(1, p.getUniqueId().toString());
			q.setInt(2, vanish);
			q.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
