/*
 * Holds one JSON object of user fields (address, ids, contact details, timestamps and status).
 * Gson fills it by reflection, using the key in each @SerializedName, and the getters and setters
 * store and return values unchanged. Every field is a reference type, so a key missing from the
 * JSON leaves its field null. The fields are also public, so direct access behaves the same as the
 * accessors. No field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * would leave the whole object empty.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.SerializedName;

public class UpdateLocationResponse{
	@SerializedName("address")
	public String address;

	/**
	 * city_id is the only id read as Integer. Gson accepts a whole number such as 12, but a
	 * fractional one such as 12.5 fails the parse, while the Double ids take either.
	 */
	@SerializedName("city_id")
	public Integer city_id;

	@SerializedName("country_id")
	public Double country_id;

	/**
	 * Timestamp keys such as this one are kept as raw JSON text, and nothing here parses them into
	 * dates.
	 */
	@SerializedName("created_at")
	public String created_at;

	@SerializedName("currency_id")
	public Double currency_id;

	@SerializedName("email")
	public String email;

	@SerializedName("email_verified_at")
	public String email_verified_at;

	/**
	 * Gson reads whole numbers into these Double fields as doubles, so an id of 42 comes back from
	 * getId() as 42.0. Compare with intValue() or equals(42.0), not with an Integer 42.
	 */
	@SerializedName("id")
	public Double id;

	/**
	 * Null when the key is missing, so unboxing getIs_profile_completed() straight into a boolean
	 * throws NullPointerException in that case.
	 */
	@SerializedName("is_profile_completed")
	public Boolean is_profile_completed;

	@SerializedName("language_id")
	public Double language_id;

	@SerializedName("last_login")
	public String last_login;

	@SerializedName("mobile")
	public String mobile;

	@SerializedName("name")
	public String name;

	@SerializedName("registered_from")
	public String registered_from;

	@SerializedName("state_id")
	public Double state_id;

	@SerializedName("status")
	public String status;

	@SerializedName("time_zone")
	public String time_zone;

	@SerializedName("updated_at")
	public String updated_at;

	public String getAddress(){
		return address;
	}

	public Integer getCity_id(){
		return city_id;
	}

	public Double getCountry_id(){
		return country_id;
	}

	public String getCreated_at(){
		return created_at;
	}

	public Double getCurrency_id(){
		return currency_id;
	}

	public String getEmail(){
		return email;
	}

	public String getEmail_verified_at(){
		return email_verified_at;
	}

	public Double getId(){
		return id;
	}

	public Boolean getIs_profile_completed(){
		return is_profile_completed;
	}

	public Double getLanguage_id(){
		return language_id;
	}

	public String getLast_login(){
		return last_login;
	}

	public String getMobile(){
		return mobile;
	}

	public String getName(){
		return name;
	}

	public String getRegistered_from(){
		return registered_from;
	}

	public Double getState_id(){
		return state_id;
	}

	public String getStatus(){
		return status;
	}

	public String getTime_zone(){
		return time_zone;
	}

	public String getUpdated_at(){
		return updated_at;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}

	public void setCountry_id(Double country_id) {
		this.country_id = country_id;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setCurrency_id(Double currency_id) {
		this.currency_id = currency_id;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmail_verified_at(String email_verified_at) {
		this.email_verified_at = email_verified_at;
	}

	public void setId(Double id) {
		this.id = id;
	}

	public void setIs_profile_completed(Boolean is_profile_completed) {
		this.is_profile_completed = is_profile_completed;
	}

	public void setLanguage_id(Double language_id) {
		this.language_id = language_id;
	}

	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegistered_from(String registered_from) {
		this.registered_from = registered_from;
	}

	public void setState_id(Double state_id) {
		this.state_id = state_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime_zone(String time_zone) {
		this.time_zone = time_zone;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
}
