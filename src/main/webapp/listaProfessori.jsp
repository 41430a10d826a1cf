<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.professori}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.professori}"/></h2>
<h:form id="professori">
	<h:dataTable value="#{manager.professori}" var="p" binding="#{manager.dataProfessori}" border="1">
		<h:column>
			<f:facet name="header"><h:outputText value="#{msg.cognome}"/></f:facet>
			<h:outputText value="#{p.cognome}"/>
		</h:column>
		<h:column>
			<f:facet name="header"><h:outputText value="#{msg.nome}"/></f:facet>
			<h:outputText value="#{p.nome}"/>
		</h:column>
		<h:column>
			<f:facet name="header"><h:outputText value="#{msg.matricola}"/></f:facet>
			<h:outputText value="#{p.matricola}"/>
		</h:column>
		<h:column>
			<h:commandLink action="#{manager.vediProfessore}" value="#{msg.vedi}"/>
			<h:outputText value=" "/>
			<h:commandLink action="#{manager.modificaProfessore}" value="#{msg.modifica}"/>
			<h:outputText value=" "/>
			<h:commandLink action="#{manager.loggaProfessore}" value="#{msg.logga}"/>
		</h:column>
	</h:dataTable>
	<p>
		<h:commandLink action="#{manager.addNewProf}" value="#{msg.nuovoProfessore}"/> |
		<h:commandLink action="listaCorsi" value="#{msg.corsi}"/>
	</p>
</h:form>
</body>
</html>
</f:view>
