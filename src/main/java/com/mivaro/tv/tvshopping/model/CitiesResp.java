/*
 * One element of CitesListResp's city list: city name and number, with province code and name.
 */
package com.mivaro.tv.tvshopping.model;

public class CitiesResp{
			private String cityName;

			/**
			 * The city is keyed here by cityNo, while Cities uses cityCode; nothing here converts
			 * between them.
			 */
			private String cityNo;

			private String provinceCode;

			private String provinceName;

			public String getCityName() {
				return cityName;
			}

			public String getCityNo() {
				return cityNo;
			}

			public String getProvinceCode() {
				return provinceCode;
			}

			public String getProvinceName() {
				return provinceName;
			}

			public void setCityName(String cityName) {
				this.cityName = cityName;
			}

			public void setCityNo(String cityNo) {
				this.cityNo = cityNo;
			}

			public void setProvinceCode(String provinceCode) {
				this.provinceCode = provinceCode;
			}

			public void setProvinceName(String provinceName) {
				this.provinceName = provinceName;
			}

		}
