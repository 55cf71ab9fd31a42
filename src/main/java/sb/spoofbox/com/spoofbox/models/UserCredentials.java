/*
 * Serializable value object holding a user's id, secure id, email, full name and nick. Instances
 * are saved and restored through Java serialization, so changes to the fields must stay compatible
 * with objects already stored.
 */
package sb.spoofbox.com.spoofbox.models;

import java.io.Serializable;

//Just a model storing the user,s information within the device

public class UserCredentials implements Serializable {
    private String id;
    private String secureid;
    private String email;
    private String fullName;
    private String nick;
    /**
     * Fixed at 0. Changing it, or making incompatible field changes, makes previously stored
     * objects fail to deserialize with an exception.
     */
    static final long serialVersionUID = 0;
    public UserCredentials(String id,String secureid, String email, String fullname , String nick){
        this.id = id;
        this.secureid = secureid;
        this.email = email;
        this.fullName = fullname;
        this.nick = nick;
    }
    /**
     * Leaves every field null. fullName and nick have no setters, so they stay null on an instance
     * built this way.
     */
    public UserCredentials(){

    }
    public String getId() {
        return id;
    }

    public String getSecureid() {
        return secureid;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNick() {
        return nick;
    }

    public void setSecureid(String secureid) {
        this.secureid = secureid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }
}
