package core;

public final class DbConstants {
    // Column constraint of a @DbAutoIncrement key
    public static final String AUTO_INCREMENT = "PRIMARY KEY AUTOINCREMENT";
}
